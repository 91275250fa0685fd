/*
 * Shows one category row by name and icon text and, on a tap, hands the picked category to
 * SubCategoryActivity. The holder reads the adapter's prefs, items and activity, and overwrites
 * the adapter's shared prefsEditor field on each click.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SubCategoryActivity;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryIconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameView;
    public final TextView iconView;
    public final CategoryAdapter adapter;

    public CategoryIconViewHolder(CategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Both views are looked up once here, so binding code can set their text without searching
        // the row again.
        nameView = itemView.findViewById(R.id.nameView);
        iconView = itemView.findViewById(R.id.iconView);
        // The whole row is the click target.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The chosen category reaches SubCategoryActivity through shared preferences rather than
        // intent extras. Both keys are applied before the activity starts.
        adapter.prefsEditor = adapter.prefs.edit();
        // The position is read separately for each key, so the id and the name come from the same
        // item only if the list does not shift between the two reads.
        adapter.prefsEditor.putString("category_id", adapter.items.get(getBindingAdapterPosition()).getId());
        adapter.prefsEditor.putString("category_name", adapter.items.get(getBindingAdapterPosition()).getName());
        adapter.prefsEditor.apply();
        Intent intent = new Intent(adapter.activity, SubCategoryActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
