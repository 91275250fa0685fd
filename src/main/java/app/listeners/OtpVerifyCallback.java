/*
 * Handles Retrofit answers carrying an Account for a VerifyOtpActivity. Mode 0 is code
 * verification: a "success" value stores the user id, mobile, confirm value and a login flag in
 * shared preferences and opens ProfileActivity, while any other value clears the four digit fields
 * and shows the server message. Other modes handle a resend: success restarts the resend timer and
 * turns off the verify button and resend link. In every mode a failed call, an error status or a
 * null body ends loading and shows the no-internet message.
 */
package app.listeners;

import android.content.Intent;

import com.galvaza.petroshop.ProfileActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.VerifyOtpActivity;
import com.galvaza.petroshop.model.Account;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpVerifyCallback implements Callback {

  public final int mode;
  public final VerifyOtpActivity activity;
  public OtpVerifyCallback(VerifyOtpActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  @Override
  public final void onFailure(Call call, Throwable throwable) {
    switch (mode) {
      case 0:
        {
          VerifyOtpActivity otpActivity = this.activity;
          otpActivity.setLoading(false);
          otpActivity.showToastRes(R.string.no_internet);
          break;
        }
      default:
        {
          VerifyOtpActivity otpActivity = this.activity;
          otpActivity.setLoading(false);
          otpActivity.showToastRes(R.string.no_internet);
          break;
        }
    }
  }

  @Override
  public final void onResponse(Call call, Response response) {
    VerifyOtpActivity otpActivity = this.activity;
    switch (mode) {
      case 0:
        if (response.isSuccessful()) {
          Object body = response.body();
          if (body != null) {
            Account account = (Account) body;
            String value = account.getValue();
            String message = account.getMessage();
            String id = account.getId();
            String mobile = account.getMobile();
            String confirm = account.getConfirm();
            account.getStatus();
            // Only the exact string "success" counts; a null value goes to the retry branch like
            // any other.
            if ("success".equals(value)) {
              (otpActivity.editor = otpActivity.getSharedPreferences("com.galvaza.petroshop", 0).edit())
                  .putString("user_id", id);
              otpActivity.editor.putString("user_mobile", mobile);
              otpActivity.editor.putString("user_confirm", confirm);
              // apply writes in the background; the activity then hands over to ProfileActivity
              // and finishes, so Back does not lead to the code screen.
              otpActivity.editor.putBoolean("is_login", true);
              otpActivity.editor.apply();
              otpActivity.showToastRes(R.string.login_success);
              otpActivity.startActivity(new Intent(otpActivity, ProfileActivity.class));
              otpActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
              otpActivity.finish();
            } else {
              // Focus goes back to the first field so the code is typed again from its start.
              otpActivity.otpDigit1.requestFocus();
              otpActivity.otpDigit1.getText().clear();
              otpActivity.otpDigit2.getText().clear();
              otpActivity.otpDigit3.getText().clear();
              otpActivity.otpDigit4.getText().clear();
              otpActivity.showToast(message);
              otpActivity.setLoading(false);
            }
            // Skips the fallback below, which is reached only for an error status or a null body.
            return;
          }
        }
        otpActivity.setLoading(false);
        otpActivity.showToastRes(R.string.no_internet);
        break;
      default:
        if (response.isSuccessful()) {
          Object body = response.body();
          if (body != null) {
            Account account = (Account) body;
            String value = account.getValue();
            account.getMessage();
            if ("success".equals(value)) {
              int defaultValue = VerifyOtpActivity.DEFAULT_VALUE;
              // The resend link stays off until the timer's onFinish enables it again.
              otpActivity.startResendTimer();
              otpActivity.verifyButton.setEnabled(false);
              otpActivity.setLoading(false);
              otpActivity.resendText.setEnabled(false);
            }
            // A refused resend ends the loading state and shows the server's message.
            if (!"success".equals(value)) {
              otpActivity.setLoading(false);
              otpActivity.showToast(account.getMessage());
            }
            return;
          }
        }
        otpActivity.setLoading(false);
        otpActivity.showToastRes(R.string.no_internet);
        break;
    }
  }

}
