package app.adapters;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * What one dropdown dialog works on: the field adapter, the field's id and type, its position in
 * the list and the dialog itself. An option click (PayloadClickListener mode 0) records the pick
 * with it and closes the dialog.
 */
public final class DropdownSelectionListener {
    public final CustomizeFieldAdapter adapter;
    public final String fieldId;
    public final String fieldType;
    public final int position;
    public final BottomSheetDialog dialog;

    public DropdownSelectionListener(CustomizeFieldAdapter adapter, String fieldId, String fieldType,
                                     int position, BottomSheetDialog dialog) {
        this.adapter = adapter;
        this.fieldId = fieldId;
        this.fieldType = fieldType;
        this.position = position;
        this.dialog = dialog;
    }
}
