/*
 * Shows one dropdown field's options in the bottom sheet that DropdownTouchListener opens. Each
 * bound title gets a PayloadClickListener in mode 0, which reads fieldHolder and selectionListener
 * from this adapter to fill the field and record the pick. All four fields are set before the
 * adapter is attached.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.CustomizeField;

import java.util.List;

import app.base.BaseActivity;

import app.util.ViewInflater;

import androidx.recyclerview.widget.RecyclerView;

public final class DropdownOptionAdapter extends RecyclerView.Adapter {
    /**
     * Cast to BaseActivity when binding, to apply the option font.
     */
    public Context context;
    public List<CustomizeField.DropdownOption> options;
    /**
     * The dropdown row whose edit text receives the picked title.
     */
    public DropdownFieldViewHolder fieldHolder;
    /**
     * When null, a click only sets the field's text; the pick is not recorded and the sheet stays
     * open.
     */
    public DropdownSelectionListener selectionListener;

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DropdownOptionViewHolder dropdownOptionViewHolder = (DropdownOptionViewHolder) viewHolder;
        CustomizeField.DropdownOption dropdownOption = this.options.get(position);
        dropdownOptionViewHolder.titleView.setText(dropdownOption.getTitle());
        ((BaseActivity) this.context).applyRegularFont(dropdownOptionViewHolder.titleView);
        // A click on the title passes this adapter and the option to mode 0 of
        // PayloadClickListener. That click fills the field and records the pick.
        dropdownOptionViewHolder.titleView.setOnClickListener(new PayloadClickListener(this, 0, dropdownOption));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewInflater.inflate(viewGroup, R.layout.item_dropdown_option, viewGroup, false);
        DropdownOptionViewHolder dropdownOptionViewHolder = new DropdownOptionViewHolder(view);
        dropdownOptionViewHolder.titleView = view.findViewById(R.id.txt_option);
        return dropdownOptionViewHolder;
    }
}
