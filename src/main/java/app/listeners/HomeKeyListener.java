package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.galvaza.petroshop.HomeActivity;

public final class HomeKeyListener implements DialogInterface.OnKeyListener {

    public final BottomSheetDialog dialog;
    public final HomeActivity activity;

    public HomeKeyListener(HomeActivity a, BottomSheetDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Only the back key (code 4) on release (action 1) is handled; everything else is passed
        // on unconsumed.
        if (i != 4 || keyEvent.getAction() != 1) return false;
        HomeActivity a = activity;
        boolean b = a.awaitingCity;
        BottomSheetDialog d = dialog;
        // While the state picker is flagged as showing, back calls showStatePicker, clears the
        // flag and consumes the key. Otherwise the dialog is dismissed and the event is left
        // unconsumed.
        if (b) {
            a.showStatePicker(d);
            a.awaitingCity = false;
            return true;
        }
        d.dismiss();
        return false;
    }
}
