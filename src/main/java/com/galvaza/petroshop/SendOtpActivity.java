/*
 * Phone-number login screen that asks for a one-time code. The submit button starts disabled, and
 * a text watcher and a click listener both receive this activity. The consent sentence below the
 * field gets two tappable phrases that open the terms and privacy links read from preferences.
 * setLoading swaps the button label for a progress bar while a request is pending.
 */
package com.galvaza.petroshop;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import app.listeners.ScreenClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.MultiTextWatcher;
import app.listeners.SendOtpLinkSpan;

import app.base.BaseActivity;

public class SendOtpActivity extends BaseActivity {

    public SharedPreferences prefs;
    public TextInputLayout phoneLayout;
    public TextInputEditText phoneInput;
    public TextView titleView, linksView;
    public MaterialButton submitButton;
    public ProgressBar loadingBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ux_screen_send_otp);

        setRtlLayout();
        setLightStatusBar();
        setupTopBar("ورود به حساب کاربری");

        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        // Both links are empty strings when the keys were never saved, and they are passed to the
        // spans unchanged.
        String termsLink = prefs.getString("terms_page_link", "");
        String privacyLink = prefs.getString("policy_page_link", "");

        phoneLayout = findViewById(R.id.container_phone_edit_text);
        phoneInput = findViewById(R.id.edt_phone_edit_text);
        titleView = findViewById(R.id.txt_phone_instruction);
        linksView  = findViewById(R.id.txt_terms_and_policy_links);
        submitButton = findViewById(R.id.btn_login_or_sign_up);
        loadingBar = findViewById(R.id.pb_animation_loading);

        // دکمه در ابتدا غیرفعال است
        submitButton.setEnabled(false);
        // Nothing in this method enables the button again. The watcher gets this activity and sees
        // every edit.
        phoneInput.addTextChangedListener(new MultiTextWatcher(3, SendOtpActivity.this));

        // کلیک دکمه: ارسال درخواست OTP
        submitButton.setOnClickListener(new ScreenClickListener(6, SendOtpActivity.this));

        // پیوندهای شرایط/قوانین
        final ClickableSpan termsClick = new SendOtpLinkSpan(this, termsLink, 0);
        final ClickableSpan privacyClick = new SendOtpLinkSpan(this, privacyLink, 1);

        String fullText = "با ورود و یا ثبت نام در پلتفرم پتروشاپ شما قوانین حریم خصوصی و شرایط و قوانین استفاده از پتروشاپ را میپذیرید.";
        // keywords and clickables are parallel arrays. Index 0 pairs the terms phrase with the
        // terms link, and index 1 pairs the privacy phrase with the privacy link.
        String[] keywords = new String[]{"شرایط و قوانین", "قوانین حریم خصوصی"};
        ClickableSpan[] clickables = new ClickableSpan[]{termsClick, privacyClick};

        SpannableString linksText = new SpannableString(fullText);
        for (int i = 0; i < keywords.length; i++) {
            // indexOf returns the first match, so each phrase must appear in fullText. A missing
            // phrase gives -1, and setSpan throws on the negative start.
            int start = fullText.indexOf(keywords[i]);
            int end   = start + keywords[i].length();
            linksText.setSpan(clickables[i], start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod is what routes taps to the ClickableSpans. The transparent highlight
        // keeps the tapped phrase from being tinted.
        linksView.setHighlightColor(Color.TRANSPARENT);
        linksView.setMovementMethod(LinkMovementMethod.getInstance());
        linksView.setText(linksText, TextView.BufferType.SPANNABLE);

        // فونت
        applyInputFont(phoneLayout);
        applyRegularFont(phoneInput);
        applyRegularFont(titleView);
        applyRegularFont(linksView);
        applyBoldFont(submitButton);
    }

    // فعال/غیرفعال‌سازی بار لودینگ داخل دکمه
    public final void setLoading(boolean isLoading) {
        // While loading, the label is blanked so the progress bar shows on its own, and clicks are
        // blocked so repeat taps are ignored. Passing false restores the submit label and clicks.
        if (isLoading) {
            loadingBar.setVisibility(View.VISIBLE);
            submitButton.setText("");
            submitButton.setClickable(false);
        } else {
            loadingBar.setVisibility(View.GONE);
            submitButton.setText(getString(R.string.txt_submit));
            submitButton.setClickable(true);
        }
    }
}
