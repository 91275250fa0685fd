/*
 * Keeps a CustomizeFieldAdapter's selectedOptions list and one field's user value in step with a
 * text input as the user types. On each change, non-empty text becomes a DropdownOption keyed by
 * the field id and is written into the list, while empty text removes the field's entry and clears
 * its value. Only onTextChanged has a body.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvaza.petroshop.model.CustomizeField;

public final class TextFieldWatcher implements TextWatcher {
    public final CustomizeField field;
    public final int position;
    public final CustomizeFieldAdapter owner;

    public TextFieldWatcher(CustomizeFieldAdapter owner, CustomizeField field, int position) {
        this.owner = owner;
        this.field = field;
        this.position = position;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        CustomizeField.DropdownOption dropdownOption = new CustomizeField.DropdownOption();
        // For non-empty text, the option's id and fieldId are both the field id, and its title is
        // the typed text.
        if (charSequence.length() > 0) {
            dropdownOption.setFieldId(field.getId());
            dropdownOption.setFieldType(field.getType());
            dropdownOption.setTitle(charSequence.toString());
            dropdownOption.setId(field.getId());

            // Replace this field's existing entry, or append a new one.
            int index = 0;
            // Overwrites the first entry whose fieldId equals this field's id, skipping entries
            // with a null fieldId, and appends when none match. For example, with [other, this
            // field] index 1 is replaced, and with an empty list the option is added.
            while (true) {
                if (index >= owner.selectedOptions.size()) {
                    owner.selectedOptions.add(dropdownOption);
                    break;
                } else if (((CustomizeField.DropdownOption) owner.selectedOptions.get(index)).getFieldId() != null && ((CustomizeField.DropdownOption) owner.selectedOptions.get(index)).getFieldId().equals(field.getId())) {
                    owner.selectedOptions.set(index, dropdownOption);
                    break;
                } else {
                    index++;
                }
            }

            field.setUserValue(charSequence.toString());
            // The value is stored before clearErrorIfFilled is called with the row position.
            owner.clearErrorIfFilled(position);
            return;
        }

        // Empty text sets the value to null and removes only the first matching entry, then
        // returns.
        field.setUserValue(null);
        for (int index = 0; index < owner.selectedOptions.size(); index++) {
            if (((CustomizeField.DropdownOption) owner.selectedOptions.get(index)).getFieldId() != null && ((CustomizeField.DropdownOption) owner.selectedOptions.get(index)).getFieldId().equals(field.getId())) {
                owner.selectedOptions.remove(index);
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
