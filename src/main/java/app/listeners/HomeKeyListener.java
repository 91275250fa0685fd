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
        // Only the back key (code 4) on release (action 1) is handled; everything else is passed
        // on unconsumed.
        if (keyCode != 4 || keyEvent.getAction() != 1) return false;
        HomeActivity homeActivity = activity;
        boolean awaitingCity = homeActivity.awaitingCity;
        BottomSheetDialog sheetDialog = dialog;
        // While the state picker is flagged as showing, back calls showStatePicker, clears the
        // flag and consumes the key. Otherwise the dialog is dismissed and the event is left
        // unconsumed.
        if (awaitingCity) {
            homeActivity.showStatePicker(sheetDialog);
            homeActivity.awaitingCity = false;
            return true;
        }
        sheetDialog.dismiss();
        return false;
    }
}
