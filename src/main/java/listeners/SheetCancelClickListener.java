package listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener that closes a bottom sheet; kind 1 is the cancel button of the home screen's
 * location sheet.
 */
public final class SheetCancelClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int kind;

    public SheetCancelClickListener(BottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
