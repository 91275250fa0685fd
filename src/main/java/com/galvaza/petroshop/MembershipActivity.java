/*
 * Shows the user's current membership and the list of membership plans, both fetched from the
 * server with the credentials kept in shared preferences. onCreate looks up the views and reads
 * the credentials, then sends two requests. Each response goes to a MembershipCallback that
 * receives this activity and a mode number: 1 for the current status, 0 for the plan list. The
 * view fields are public, and onResume asks for the plan list again.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.adapters.ActivityListener;


import app.base.BaseActivity;

import app.listeners.MembershipCallback;

public class MembershipActivity extends BaseActivity implements ActivityListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Filled once in onCreate from shared preferences; any key that was never stored comes back as
     * an empty string and is still sent with each request.
     */
    public String userMobile, userId, userConfirm; public SharedPreferences prefs;
    public LinearLayout contentLayout, membershipLayout, errorLayout, benefitLayout; public RecyclerView membershipList; public ShimmerFrameLayout shimmerLayout;
    public TextView statusLabel,priceLabel,priceValue,durationLabel,durationValue,titleLabel,titleValue,descriptionLabel,descriptionValue;

    /**
     * Offline, this only shows a toast and leaves the layouts untouched, unlike loadMemberships,
     * which also swaps in the error layout.
     */
    public final void loadMembershipStatus() {
        if (ApiClient.isNetworkAvailable(this)) {
            ApiClient.getInstance().getService().getMembershipCurrent(userId, userMobile, userConfirm).enqueue(new MembershipCallback(this, 1));
        } else {
            showToastRes(R.string.no_internet);
        }
    }

    public final void loadMemberships() {
        if (ApiClient.isNetworkAvailable(this)) {
            // A fresh layout manager is built and set on every call, so the list is reconfigured
            // each time onResume reloads it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            membershipList.setLayoutManager(layoutManager);
            membershipList.setNestedScrollingEnabled(true);
            // Mode 0 marks this as the plan-list response, as opposed to mode 1 used for the
            // status request on the same callback class.
            ApiClient.getInstance().getService().getMembershipPlan(userId, userMobile, userConfirm).enqueue(new MembershipCallback(this, 0));

        } else {
            showToastRes(R.string.no_internet);
            // Offline, the error layout takes the place of the content, so the user sees the error
            // view instead of an empty list.
            errorLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, or the lookups return null.
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_membership); setRtlLayout(); setLightStatusBar(); highlightTab("account"); setupTopBar(getString(R.string.membership));
        // The same preferences file and keys are read by the other account screens, so they all
        // send the same identity.
        prefs = getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE); userId = prefs.getString("user_id", ""); userMobile = prefs.getString("user_mobile", ""); userConfirm = prefs.getString("user_confirm", "");

        membershipList = findViewById(R.id.membershipList);
        NestedScrollView nestedScrollView = findViewById(R.id.scroll);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        contentLayout = findViewById(R.id.contentLayout);
        membershipLayout = findViewById(R.id.membershipLayout);
        benefitLayout = findViewById(R.id.benefitLayout);
        errorLayout = findViewById(R.id.errorLayout);

        TextView headerText = findViewById(R.id.headerText);
        statusLabel = findViewById(R.id.statusLabel);
        priceLabel = findViewById(R.id.priceLabel);
        priceValue = findViewById(R.id.priceValue);
        durationLabel = findViewById(R.id.durationLabel);
        durationValue = findViewById(R.id.durationValue);
        titleLabel = findViewById(R.id.titleLabel);
        titleValue = findViewById(R.id.titleValue);
        descriptionLabel = findViewById(R.id.descriptionLabel);
        descriptionValue = findViewById(R.id.descriptionValue);

        // Both loads run only after the lookups above, because loadMemberships uses
        // membershipList, errorLayout and contentLayout and would fail on null fields.
        loadMembershipStatus();loadMemberships();

        applyRegularFont(statusLabel);applyRegularFont(priceLabel);applyRegularFont(durationLabel);applyRegularFont(titleLabel);applyRegularFont(descriptionLabel);

        applyBoldFont(priceValue);applyBoldFont(durationValue);applyBoldFont(titleValue);applyBoldFont(descriptionValue);
    }

    /**
     * onResume also runs right after onCreate, so on first launch the plan list is requested
     * twice: once from onCreate and once here.
     */
    @Override public final void onResume() { super.onResume(); loadMemberships(); }
}
