/*
 * Watches one of the four code digit fields of a VerifyOtpActivity, chosen by mode. On each text
 * change, onTextChanged recomputes the verify button from areAllFieldsFilled and, for modes 0 to
 * 2, moves focus on to the next digit field once the text is not blank.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvaza.petroshop.VerifyOtpActivity;

public final class OtpTextWatcher implements TextWatcher {

  /**
   * 0, 1 and 2 send focus to the second, third and fourth digit fields; any other value only
   * updates the button.
   */
  public final int mode;
  public final VerifyOtpActivity activity;
  public OtpTextWatcher(VerifyOtpActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  private void checkOtpFilled(Editable editable) {}

  @Override
  public final void afterTextChanged(Editable editable) {
    int mode = this.mode;
  }

  private void updateButton(Editable editable) {}

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    int mode = this.mode;
  }

  private void onSelectionChanged(int start, int before, int count, CharSequence charSequence) {}

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Enable the verify button once all digits are filled and move focus to the next digit.
    switch (mode) {
      case 0:
        {
          VerifyOtpActivity otpActivity = this.activity;
          // Recomputed on every change, so clearing a digit turns the button off again.
          otpActivity.verifyButton.setEnabled(VerifyOtpActivity.areAllFieldsFilled(otpActivity));
          // trim keeps a space from moving focus, and a deletion leaves focus where it is.
          if (!charSequence.toString().trim().isEmpty()) {
            otpActivity.otpDigit2.requestFocus();
          }
          break;
        }
      case 1:
        {
          VerifyOtpActivity otpActivity = this.activity;
          otpActivity.verifyButton.setEnabled(VerifyOtpActivity.areAllFieldsFilled(otpActivity));
          if (!charSequence.toString().trim().isEmpty()) {
            otpActivity.otpDigit3.requestFocus();
          }
          break;
        }
      case 2:
        {
          VerifyOtpActivity otpActivity = this.activity;
          otpActivity.verifyButton.setEnabled(VerifyOtpActivity.areAllFieldsFilled(otpActivity));
          if (!charSequence.toString().trim().isEmpty()) {
            otpActivity.otpDigit4.requestFocus();
          }
          break;
        }
      default:
        {
          VerifyOtpActivity otpActivity = this.activity;
          // Typing here never moves focus; only the button is refreshed.
          otpActivity.verifyButton.setEnabled(VerifyOtpActivity.areAllFieldsFilled(otpActivity));
          break;
        }
    }
  }

  private void onCharsReplaced(int start, int before, int count, CharSequence charSequence) {}

  private void onCharsDeleted(int start, int before, int count, CharSequence charSequence) {}

  private void onCharsInserted(int start, int before, int count, CharSequence charSequence) {}

  private void moveFocus(Editable editable) {}

  private void resetField(Editable editable) {}

}
