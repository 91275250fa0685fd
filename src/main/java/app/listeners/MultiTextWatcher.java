/*
 * One TextWatcher serves several screens, picked by the what code given at construction, with obj
 * cast to the type that code expects. Codes 0 to 2 act in onTextChanged and show or hide views
 * once the trimmed text is non-empty. Code 3 acts in afterTextChanged and enables a submit button
 * only for a valid number. Any other code treats obj as a Pair and clears the error on its second
 * element.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.galvaza.petroshop.NewChatActivity;
import com.galvaza.petroshop.NewChatGPTActivity;
import com.galvaza.petroshop.SearchActivity;
import com.galvaza.petroshop.SendOtpActivity;

public final class MultiTextWatcher implements TextWatcher {

    /**
     * Picks the branch in each callback; obj's runtime type must match it, or the cast throws
     * ClassCastException.
     */
    public final int what;
    public final Object obj;

    public MultiTextWatcher(final int what, final Object obj) {
        this.what = what;
        this.obj = obj;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) { switch (what) {}}

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        switch (what) {
            case 0:
                final NewChatActivity chatActivity = (NewChatActivity) obj;
                // Trimming means input made only of spaces, such as "  ", counts as empty and
                // keeps the attach button hidden.
                chatActivity.attachButton.setVisibility(s.toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case 1:
                final NewChatGPTActivity chatGptActivity = (NewChatGPTActivity) obj;
                chatGptActivity.sendButton.setVisibility(s.toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case 2:
                final SearchActivity searchActivity = (SearchActivity) obj;
                final boolean isEmpty = s.toString().trim().isEmpty();
                searchActivity.nearbyButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                // The two views swap: typing hides the header and shows the nearby button, and
                // clearing the field brings the header back.
                searchActivity.headerBar.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (what) {
            case 0: break;
            case 1: break;
            case 2: break;
            case 3:
                // enables submit only for an 11-digit number starting with 0
                final String text = editable.toString();
                final SendOtpActivity sendOtpActivity = (SendOtpActivity) obj;
                // "01234567890" passes; "1234567890" (10 characters) and "0123456789a" fail and
                // leave submit disabled.
                if (text.length() == 11 && text.startsWith("0") && TextUtils.isDigitsOnly(text)) {
                    sendOtpActivity.submitButton.setEnabled(true);
                } else {
                    sendOtpActivity.submitButton.setEnabled(false);
                }
                break;
            default:
                // Reached for every code other than 0 to 3, including negative ones; each edit
                // clears the field's old error message.
                final Pair field = (Pair) obj;
                ((TextInputLayout) field.second).setError(null);
                break;
        }
    }
}
