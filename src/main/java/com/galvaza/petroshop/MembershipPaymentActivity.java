/*
 * Loads one membership plan, whose id and name arrive as intent extras, so the user can pay for
 * it. onCreate reads the stored credentials and binds a group of four radio buttons, with the
 * first checked by default. It also binds the price and date text views and the pay button as
 * public fields. It then fetches the plan by id and hands the response to a
 * MembershipPaymentCallback, giving it this activity and mode 0. formatDate turns a timestamp in
 * seconds into a year/month/day string for the date labels.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import calendar.TimestampDate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.listeners.MembershipPaymentCallback;

import app.base.BaseActivity;


public class MembershipPaymentActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public String userMobile, userId, userConfirm, price, membershipId, membershipName; public long timestamp; public SharedPreferences prefs;
    // MembershipPaymentCallback keeps the end of the one-month term (seconds) and its note here.
    public long expiryTime; public String note;
    public RadioButton firstRadio, secondRadio, thirdRadio, fourthRadio; public TextView oneMonthPriceText,threeMonthPriceText,sixMonthPriceText,yearlyPriceText,startDateLabel,startDateText,endDateLabel,endDateText;public MaterialButton payButton;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_membership_payment); setRtlLayout(); setLightStatusBar();
        prefs = getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE); userId = prefs.getString("user_id", ""); userMobile = prefs.getString("user_mobile", ""); userConfirm = prefs.getString("user_confirm", "");
        NestedScrollView nestedScrollView = findViewById(R.id.scroll);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmerLayout);
        RadioGroup paymentGroup=findViewById(R.id.paymentGroup); firstRadio=findViewById(R.id.firstRadio); secondRadio=findViewById(R.id.secondRadio); thirdRadio=findViewById(R.id.thirdRadio); fourthRadio=findViewById(R.id.fourthRadio);
        // Several fields are bound to ids whose names do not match them: oneMonthPriceText uses
        // paymentTitleLabel, yearlyPriceText uses paymentDurationLabel, startDateText uses
        // titleValue, and endDateText uses descriptionValue. Follow the ids, not the field names,
        // when editing the layout.
        oneMonthPriceText = findViewById(R.id.paymentTitleLabel); threeMonthPriceText = findViewById(R.id.paymentPriceLabel); sixMonthPriceText = findViewById(R.id.paymentPriceValue); yearlyPriceText = findViewById(R.id.paymentDurationLabel); startDateLabel = findViewById(R.id.titleLabel); startDateText = findViewById(R.id.titleValue);endDateLabel = findViewById(R.id.descriptionLabel);endDateText = findViewById(R.id.descriptionValue);payButton = findViewById(R.id.paymentButton);
        // Checking the first option before any data arrives means the group never starts with
        // nothing selected.
        firstRadio.setChecked(true);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves membershipId null, and that null is what the plan request is
            // sent with.
            membershipId = intent.getStringExtra("MEMBERSHIP_ID");
            membershipName = intent.getStringExtra("MEMBERSHIP_NAME");
            // Unlike the other requests on these screens, this one sends only the plan id and none
            // of the stored credentials.
            if (ApiClient.isNetworkAvailable(this)) { ApiClient.getInstance().getService().getMembershipPlanById(membershipId).enqueue(new MembershipPaymentCallback(this, 0)); } else { showToastRes(R.string.no_internet); }
            // The title is set even when offline; a missing MEMBERSHIP_NAME extra is null, which
            // string concatenation renders as the text null.
            setupTopBar("خرید بسته عضویت "+membershipName);
        }

        applyRegularFont(oneMonthPriceText);
        applyRegularFont(threeMonthPriceText);
        applyRegularFont(sixMonthPriceText);
        applyRegularFont(yearlyPriceText);
        applyRegularFont(startDateLabel);
        applyRegularFont(endDateLabel);
        applyBoldFont(firstRadio); applyBoldFont(secondRadio);applyBoldFont(thirdRadio);applyBoldFont(fourthRadio); applyBoldFont(payButton);applyBoldFont(startDateText);applyBoldFont(endDateText);
    }

    /**
     * The argument is in seconds and TimestampDate takes milliseconds, so it is multiplied by
     * 1000: 3600 becomes 3,600,000. The year, month and day fields are then joined with slashes.
     */
    public final String formatDate(long timeStamp) {
        TimestampDate date = new TimestampDate(1000L * timeStamp); return date.year + "/" + date.month + "/" + date.day;
    }
}
