/*
 * Binds a list of CustomizeField form rows into a RecyclerView. Fields of type "text-field" use
 * view type 0 and all other types are dropdowns with view type 1. Text rows restore the user's
 * value and get a fresh TextFieldWatcher on each bind. Dropdown rows get a DropdownTouchListener
 * that opens an option sheet, and a pick there is stored in selectedOptions and in the field's
 * user value, then clearErrorIfFilled is called. Nothing in this class assigns context, fields,
 * recyclerView or selectedOptions, so they must be set before the list is shown.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.CustomizeField;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;


public final class CustomizeFieldAdapter extends RecyclerView.Adapter {
    /**
     * Cast to BaseActivity on every bind to apply fonts, so it must be one.
     */
    public Context context;
    /**
     * The CustomizeField rows; its size is the item count and adapter positions index it directly.
     */
    public List fields;
    /**
     * The list showing this adapter; clearErrorIfFilled looks up the row's visible holder in it.
     */
    public RecyclerView recyclerView;
    /**
     * Holds at most one picked DropdownOption per field id, because a new pick for the same field
     * replaces the stored one.
     */
    public ArrayList selectedOptions;

    @Override
    public final int getItemCount() {
        return this.fields.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the exact string "text-field" gives 0; every other type gives 1 and the dropdown
        // layout.
        return ((CustomizeField) this.fields.get(position)).getType().equals("text-field") ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CustomizeField customizeField = (CustomizeField) this.fields.get(position);
        // The type is recomputed from the field, so the holder cast below matches the holder made
        // in onCreateViewHolder as long as fields has not changed without a notify.
        int itemViewType = getItemViewType(position);
        Context context = this.context;
        if (itemViewType == 0) {
            TextFieldViewHolder textFieldViewHolder = (TextFieldViewHolder) viewHolder;
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.applyInputFont(textFieldViewHolder.inputLayout);
            TextInputEditText textInputEditText = textFieldViewHolder.inputEditText;
            baseActivity.applyRegularFont(textInputEditText);
            String title = customizeField.getTitle();
            TextInputLayout textInputLayout = textFieldViewHolder.inputLayout;
            textInputLayout.setHint(title);
            // A value entered earlier is put back when the row is rebound, and a row without one is
            // emptied. The watcher of the field the row showed before is taken off first.
            textInputEditText.removeTextChangedListener(textFieldViewHolder.watcher);
            if (customizeField.getUserValue() != null) {
                textInputEditText.setText(customizeField.getUserValue());
            } else {
                textInputEditText.setText("");
            }
            // Each bind makes a new watcher carrying this bind's field and position, so typing
            // updates the field the row shows now and not the one it showed before recycling.
            textFieldViewHolder.watcher = new TextFieldWatcher(this, customizeField, position);
            textInputEditText.addTextChangedListener(textFieldViewHolder.watcher);
            return;
        }
        DropdownFieldViewHolder dropdownFieldViewHolder = (DropdownFieldViewHolder) viewHolder;
        BaseActivity baseActivity = (BaseActivity) context;
        baseActivity.applyInputFont(dropdownFieldViewHolder.inputLayout);
        TextInputEditText textInputEditText = dropdownFieldViewHolder.inputEditText;
        baseActivity.applyRegularFont(textInputEditText);
        String title = customizeField.getTitle();
        TextInputLayout textInputLayout = dropdownFieldViewHolder.inputLayout;
        textInputLayout.setHint(title);
        // The option click writes the picked title into the holder and into the field's user value,
        // which is put back here when the row is rebound.
        textInputEditText.setText(customizeField.getUserValue());
        // A view keeps one touch listener, so this replaces the previous bind's listener with one
        // bound to this row's position and field.
        textInputEditText.setOnTouchListener(new DropdownTouchListener(this, dropdownFieldViewHolder, position, customizeField));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The view type from getItemViewType decides the layout. Anything but 0 gets the dropdown
        // layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_field_text, viewGroup, false);
            TextFieldViewHolder textFieldViewHolder = new TextFieldViewHolder(view);
            textFieldViewHolder.inputLayout = view.findViewById(R.id.layout_text_field);
            textFieldViewHolder.inputEditText = view.findViewById(R.id.edit_text_field);
            return textFieldViewHolder;
        }
        View view = inflater.inflate(R.layout.item_field_dropdown, viewGroup, false);
        DropdownFieldViewHolder dropdownFieldViewHolder = new DropdownFieldViewHolder(view);
        dropdownFieldViewHolder.inputLayout = view.findViewById(R.id.layout_dropdown_field);
        dropdownFieldViewHolder.inputEditText = view.findViewById(R.id.edit_dropdown_field);
        return dropdownFieldViewHolder;
    }

    /**
     * Removes the error on the row at position only when its edit text holds non-blank text. For
     * example, "  " trims to empty and keeps the error. If the row is not currently laid out, the
     * lookup returns null and nothing is done.
     */
    public final void clearErrorIfFilled(int position) {
        RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            if (getItemViewType(position) == 0) {
                TextFieldViewHolder textFieldViewHolder = (TextFieldViewHolder) viewHolder;
                TextInputEditText editText = textFieldViewHolder.inputEditText;
                if (editText.getText() != null && !editText.getText().toString().trim().isEmpty()) {
                    textFieldViewHolder.inputLayout.setError(null);
                    return;
                }
                return;
            }
            // getItemViewType only returns 0 or 1, so this branch covers every non-text row.
            if (getItemViewType(position) == 1) {
                DropdownFieldViewHolder dropdownFieldViewHolder = (DropdownFieldViewHolder) viewHolder;
                TextInputEditText editText = dropdownFieldViewHolder.inputEditText;
                if (editText.getText() != null && !editText.getText().toString().trim().isEmpty()) {
                    dropdownFieldViewHolder.inputLayout.setError(null);
                }
            }
        }
    }
}
