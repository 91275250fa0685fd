/*
 * A clickable text span on the OTP screen that shows its stored text as a toast when tapped; both
 * mode branches do the same thing, so the mode does not change the outcome.
 */
package app.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.galvaza.petroshop.SendOtpActivity;

public final class SendOtpLinkSpan extends ClickableSpan {

    public final int mode;
    public final SendOtpActivity activity;
    public final String text;

    public SendOtpLinkSpan(@NonNull SendOtpActivity activity, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        SendOtpActivity act = activity;
        switch (mode) {

            case 0 -> act.showToast(text);

            default -> act.showToast(text);

        }
    }

}
