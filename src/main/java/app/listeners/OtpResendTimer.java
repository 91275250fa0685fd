/*
 * Counts down the 30-second wait before another code can be requested, rewriting the activity's
 * resend label each second and at the end turning it into an enabled, bold, link-colored text with
 * a click listener built around this timer.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.VerifyOtpActivity;
import androidx.core.content.ContextCompat;

public final class OtpResendTimer extends CountDownTimer {

  public final VerifyOtpActivity activity;
  public OtpResendTimer(final VerifyOtpActivity activity1) {
    super(30000L, 1000L);
    this.activity = activity1;
  }

  @Override
  public final void onFinish() {
    activity.applyBoldFont(activity.resendText);
    activity.resendText.setTextColor(ContextCompat.getColor(activity, R.color.colorLink));
    activity.resendText.setText("دریافت مجدد کد تأیید");
    activity.resendText.setEnabled(true);
    activity.resendText.setOnClickListener(new ScreenClickListener(12, this));
  }

  @Override
  public final void onTick(final long millisUntilFinished) {
    // Whole seconds are shown, e.g. 29,400 ms left shows 29.
    activity.resendText.setText(
        "ارسال کد تا " + (millisUntilFinished / 1000L) + " ثانیه دیگر");
  }

}
