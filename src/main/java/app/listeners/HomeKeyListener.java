package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.galvaza.petroshop.HomeActivity;

public final class HomeKeyListener implements DialogInterface.OnKeyListener {

    public final BottomSheetDialog dialog;
    public final HomeActivity activity;

    public HomeKeyListener(HomeActivity homeActivity, BottomSheetDialog sheetDialog) {
        activity = homeActivity;
        dialog = sheetDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only the back key on release is handled; everything else is passed on unconsumed.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) return false;
        // While the city list shows (awaitingCity), back calls showStatePicker, clears the flag
        // and consumes the key. Otherwise the dialog is dismissed and the event is left
        // unconsumed.
        if (activity.awaitingCity) {
            activity.showStatePicker(dialog);
            activity.awaitingCity = false;
            return true;
        }
        dialog.dismiss();
        return false;
    }
}
