/*
 * Opens a bottom sheet of options when a dropdown row is touched and released. It first checks
 * that the stored position still indexes the adapter's fields. It then builds a
 * DropdownOptionAdapter tied to the row's holder and a DropdownSelectionListener carrying the
 * field's id, type, position and the dialog. A field with no options gets a sheet with a fixed
 * message and no list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.CustomizeField;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownFieldViewHolder holder;
    public final CustomizeFieldAdapter adapter;
    /**
     * The adapter position at bind time, used for the bounds check and handed on so the pick is
     * written to this field.
     */
    public final int position;
    public final CustomizeField field;

    public DropdownTouchListener(CustomizeFieldAdapter adapter, DropdownFieldViewHolder holder, int position, CustomizeField field) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.field = field;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the finger lift opens the sheet; down and move events do nothing here.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            DropdownFieldViewHolder dropdownFieldViewHolder = this.holder;
            dropdownFieldViewHolder.inputLayout.setHintEnabled(true);
            // With no key listener the text can't be typed, so the field changes only through
            // option picks.
            dropdownFieldViewHolder.inputEditText.setKeyListener(null);
            CustomizeFieldAdapter customizeFieldAdapter = this.adapter;
            List list = customizeFieldAdapter.fields;
            int index;
            CustomizeField selectedField;
            // A stale position fails this check and no sheet opens; for example, position 5 with 3
            // fields gives null. The entry read here serves only as that check, and the sheet is
            // built from the field captured at bind time.
            if (list != null && (index = this.position) >= 0 && index < list.size()) {
                selectedField = (CustomizeField) list.get(index);
            } else {
                selectedField = null;
            }
            if (selectedField != null) {
                Context context = customizeFieldAdapter.context;
                CustomizeField customizeField = this.field;
                String id = customizeField.getId();
                String type = customizeField.getType();
                String title = customizeField.getTitle();
                List<CustomizeField.DropdownOption> dropdownOptions = customizeField.getDropdownOptions();
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dropdown, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(true);
                RecyclerView optionsRecyclerView = dialogView.findViewById(R.id.list_dropdown);
                TextView titleView = dialogView.findViewById(R.id.header);
                ((BaseActivity) context).applyTitleFont(titleView);
                // The header is the field's title followed by a fixed suffix.
                titleView.setText(title
                        + " \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f");
                if (dropdownOptions != null && !dropdownOptions.isEmpty()) {
                    optionsRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    int fieldPosition = this.position;
                    // Carries everything the option click needs to write the pick back and close
                    // the sheet.
                    DropdownSelectionListener selectionListener = new DropdownSelectionListener(customizeFieldAdapter, id, type, fieldPosition, dialog);
                    DropdownOptionAdapter optionAdapter = new DropdownOptionAdapter();
                    optionAdapter.context = context;
                    optionAdapter.options = dropdownOptions;
                    optionAdapter.fieldHolder = dropdownFieldViewHolder;
                    optionAdapter.selectionListener = selectionListener;
                    optionsRecyclerView.setAdapter(optionAdapter);
                } else {
                    // With a null or empty option list the header is replaced by a fixed message
                    // and the list is hidden.
                    titleView.setText("\u0647\u06cc\u0686 \u06af\u0632\u06cc\u0646\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.");
                    if (optionsRecyclerView != null) {
                        optionsRecyclerView.setVisibility(View.GONE);
                    }
                }
                dialog.show();
                BaseActivity.applyDialogStyle(dialog);
            }
        }
        // Returning false leaves the event unconsumed, so the edit text still handles the touch.
        return false;
    }
}
