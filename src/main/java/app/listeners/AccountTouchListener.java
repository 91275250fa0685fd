/*
 * Touch listener whose behaviour is picked by mode. In mode 0 the target is a MyAccountActivity.
 * The first touch attaches a SaveButtonTextWatcher to each of its five profile inputs, and every
 * one of them shares a single map of original texts. Any touch on a text field then lets that
 * field take focus in touch mode. Any other mode reads the event's action and coordinates but acts
 * on none of them. Both paths return false, so the touch is never consumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.material.textfield.TextInputEditText;
import com.galvaza.petroshop.MyAccountActivity;

import java.util.ArrayList;
import java.util.HashMap;


public final class AccountTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the account-form branch; every other value falls through to the default branch.
     */
    public final int mode;
    /**
     * In mode 0 this is cast to MyAccountActivity, so a target of another type throws
     * ClassCastException there.
     */
    public final Object target;
    // Set once mode 0 has added the fields' watchers.
    public boolean watching;

    public AccountTouchListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch(this.mode) {
            case 0:
                MyAccountActivity accountActivity = (MyAccountActivity) this.target;
                // The first touch adds a watcher to each of the five fields, all sharing one map;
                // later touches find them in place.
                ArrayList<TextInputEditText> list = new ArrayList<>();
                list.add(accountActivity.nameInput);
                list.add(accountActivity.familyInput);
                list.add(accountActivity.emailInput);
                list.add(accountActivity.phoneInput);
                list.add(accountActivity.addressInput);
                // A new map is made on each touch, but only the first touch's map reaches any
                // watcher, because the list is empty on later touches.
                HashMap<TextInputEditText, String> originalTexts = new HashMap<>();
                // Emptying the list turns the loop below into a no-op, so repeat touches do not
                // stack extra watchers on the fields.
                if (watching) list.clear();
                for (TextInputEditText field : list) {
                    field.addTextChangedListener(new SaveButtonTextWatcher(accountActivity, originalTexts, field));
                }
                watching = true;
                if (v instanceof TextInputEditText) {
                    ((TextInputEditText) v).setFocusableInTouchMode(true);
                }
                // Returning false leaves the event to the view itself, which may now take focus.
                return false;
            default:
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (action == 0) {
                }
                if (action == 1) {
                    return false;
                }
                return false;
        }
    }
}
