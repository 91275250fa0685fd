/*
 * Collects a four-digit code sent to the mobile number passed in the intent, with one EditText per
 * digit. Each field gets an OtpTextWatcher that knows its position, 0 to 3. The verify button
 * starts disabled, and its clicks go to a ScreenClickListener. A resend countdown starts right
 * away, and onDestroy cancels it. areAllFieldsFilled and setLoading are the helpers that read the
 * four fields and toggle the busy state.
 */
package com.galvaza.petroshop;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import app.listeners.ScreenClickListener;

import app.listeners.OtpTextWatcher;
import app.listeners.OtpResendTimer;

import app.base.BaseActivity;

public class VerifyOtpActivity extends BaseActivity {

    public EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4;
    public TextView messageText, resendText;
    public String mobileNo;
    public MaterialButton verifyButton;
    public ProgressBar progressBar;
    public SharedPreferences.Editor editor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);

        applyRtlLayout();
        setLightStatusBar();
        setupTopBar("ورود به حساب کاربری");

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras with a "mobile_no" entry; the number is only
        // shown in the message and is not checked here.
        mobileNo = bundle.getString("mobile_no");

        messageText = findViewById(R.id.activate_message);
        otpDigit1 = findViewById(R.id.editTextDigit1);
        otpDigit2 = findViewById(R.id.editTextDigit2);
        otpDigit3 = findViewById(R.id.editTextDigit3);
        otpDigit4 = findViewById(R.id.editTextDigit4);
        resendText = findViewById(R.id.resendText);
        verifyButton = findViewById(R.id.verifyButton);
        progressBar = findViewById(R.id.progressBar);

        messageText.setText(
                "کد پیامک شده به شمارۀ "
                        + mobileNo
                        + " را وارد کنید."
        );

        // Both controls start disabled, and nothing in this class enables them again.
        verifyButton.setEnabled(false);
        resendText.setEnabled(false);

        otpDigit1.addTextChangedListener(new OtpTextWatcher(this, 0));
        otpDigit2.addTextChangedListener(new OtpTextWatcher(this, 1));
        otpDigit3.addTextChangedListener(new OtpTextWatcher(this, 2));
        otpDigit4.addTextChangedListener(new OtpTextWatcher(this, 3));

        startResendTimer();

        verifyButton.setOnClickListener(new ScreenClickListener(11, this));

        applyRegularFont(messageText);
        applyRegularFont(otpDigit1);
        applyRegularFont(otpDigit2);
        applyRegularFont(otpDigit3);
        applyRegularFont(otpDigit4);
        applyRegularFont(resendText);
        applyBoldFont(verifyButton);

    }

    /**
     * Static, so it works on whichever instance is passed. Because of the trimming, a field
     * holding only spaces counts as empty, and the result is true only when all four fields have
     * text.
     */
    public static boolean areAllFieldsFilled(VerifyOtpActivity activity) {

        String digit1 = activity.otpDigit1.getText().toString().trim();
        String digit2 = activity.otpDigit2.getText().toString().trim();
        String digit3 = activity.otpDigit3.getText().toString().trim();
        String digit4 = activity.otpDigit4.getText().toString().trim();

        return !digit1.isEmpty() && !digit2.isEmpty() && !digit3.isEmpty() && !digit4.isEmpty();
    }

    /**
     * While loading, the button text is cleared so the progress bar shows alone, and clicks are
     * blocked against repeat submits; leaving the loading state restores the confirm label.
     */
    public final void setLoading(boolean isLoading) {

        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            verifyButton.setText("");
            verifyButton.setClickable(false);
        } else {
            progressBar.setVisibility(View.GONE);
            verifyButton.setText(getString(R.string.confirm));
            verifyButton.setClickable(true);
        }

    }

    public OtpResendTimer resendTimer;

    /**
     * Greys the resend text, then creates and starts a new timer. Each call replaces the
     * reference, so only the newest timer stays reachable for onDestroy to cancel.
     */
    public final void startResendTimer() {

        applyRegularFont(resendText);
        resendText.setTextColor(ContextCompat.getColor(this, R.color.disabledTextColor));
        resendTimer = new OtpResendTimer(this);
        resendTimer.start();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before any timer was made.
        if (resendTimer != null) resendTimer.cancel();
    }

    public static final int DEFAULT_VALUE = 0;

}
