/*
 * Intro screen for video identity verification. onCreate loads the user's stored id, mobile,
 * confirm value and names from preferences, hides the text views, and asks the server for the
 * user's video verification record through an ActivityCallback. updateIntroUi later reveals the
 * description with two bold ranges and checks that both first and last names are filled. It then
 * sets the status message, the button label and isProfileComplete to match. The continue button
 * gets its ScreenClickListener only inside updateIntroUi, so until then this class gives it no
 * click handler.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import app.listeners.ScreenClickListener;

import app.listeners.ActivityCallback;

import app.network.api.ApiService;

import app.base.BaseActivity;

public class VideoVerificationIntroActivity extends BaseActivity {

    public TextView hintText, statusText, descriptionText;
    public MaterialButton continueButton;
    public boolean isProfileComplete = true;

    public SharedPreferences prefs;

    public String userId;
    public String userMobile;
    public String userConfirm;
    public String userFirstName;
    public String userLastName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_verification_intro);

        applyRtlLayout();
        setLightStatusBar();
        highlightTab("account");
        setupTopBar("احراز هویت");

        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");
        userFirstName = prefs.getString("user_first_name", "");
        userLastName = prefs.getString("user_last_name", "");

        hintText = findViewById(R.id.hintText);
        statusText = findViewById(R.id.statusText);
        descriptionText = findViewById(R.id.descriptionText);
        continueButton = findViewById(R.id.continueButton);

        // Hidden until updateIntroUi decides what to show, so an offline start leaves all three
        // hidden.
        descriptionText.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);

        applyRegularFont(descriptionText);
        applyBoldFont(statusText);
        applyBoldFont(hintText);
        applyBoldFont(continueButton);

        // Offline, no request is made and only a toast is shown.
        if (ApiClient.isNetworkAvailable(this)) {
            ApiService apiService = ApiClient.getInstance().getService();
            apiService.getMyVideoVerification(userId, userMobile, userConfirm).enqueue(new ActivityCallback(11, this));
        } else {
            showToastRes(R.string.connection_failed);
        }

    }

    /**
     * Relies on the name and mobile fields loaded in onCreate, so it must run after that.
     */
    public static void updateIntroUi(VideoVerificationIntroActivity activity) {

        activity.descriptionText.setVisibility(View.VISIBLE);
        SpannableStringBuilder spannableText = new SpannableStringBuilder("با در نظر گرفتن شئونات اسلامی و بدون ماسک، عبارت خواسته شده در صفحه\u200c\u200cی بعد را در قالب یک ویدئوی کوتاه برای ما ضبط و ارسال کنید.");
        // The span bounds are character offsets into the string above. Editing the text changes
        // which characters are bold, and an end beyond the text's length makes setSpan throw.
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), 16, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), 32, 41, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        activity.descriptionText.setText(spannableText);

        // There are three outcomes. A first name without a last name asks for the last name. A
        // missing first name asks for both names or just the first, depending on the last name.
        // Only both names present counts as complete.
        if (activity.userFirstName != null && !activity.userFirstName.isEmpty()) {
            if (activity.userLastName == null || activity.userLastName.isEmpty()) {
                activity.statusText.setText("کاربر " + activity.userMobile + " عزیز، لطفا نام خانوادگی خود را در صفحه حساب کاربری تکمیل نمایید.");
                activity.isProfileComplete = false;
            } else {
                activity.isProfileComplete = true;
            }
        } else {
            if (activity.userLastName == null || activity.userLastName.isEmpty()) {
                activity.statusText.setText("کاربر " + activity.userMobile + " عزیز، لطفا نام و نام خانوادگی خود را در صفحه حساب کاربری تکمیل نمایید.");
            } else {
                activity.statusText.setText("کاربر " + activity.userMobile + " عزیز، لطفا نام خود را در صفحه حساب کاربری تکمیل نمایید.");
            }
            activity.isProfileComplete = false;
        }

        // With a complete profile the button gets its first label and the status line stays
        // hidden; otherwise it gets the edit-account label and shows the message set above.
        if (activity.isProfileComplete) {
            activity.continueButton.setText("من آماده\u200cام");
            activity.statusText.setVisibility(View.GONE);
        } else {
            activity.continueButton.setText("ویرایش حساب کاربری");
            activity.statusText.setVisibility(View.VISIBLE);
        }

        // Set on every call, replacing any earlier listener.
        activity.continueButton.setOnClickListener(new ScreenClickListener(13, activity));

    }

}
