/*
 * Shows the user's notifications as a paged list for a logged-in user, always filtered with "all".
 * MyNotificationCallbacks, given this activity, serves as the refresh listener in mode 0, the
 * scroll listener in mode 1 and the response handler in mode 2. MyNotificationClickListener
 * handles the filter button in mode 0 and the read-all button in mode 1. isLoading, hasMore and
 * currentPage are public paging state. A logged-out user gets the empty layout, no request and no
 * refresh or filter listeners.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.listeners.MyNotificationCallbacks;
import app.listeners.MyNotificationClickListener;

import app.adapters.NotificationAdapter;


import app.base.BaseActivity;

public class MyNotificationActivity extends BaseActivity {
   /**
    * hasMore starts false and onResume never resets it. isLoggedIn is read once in onCreate, so a
    * later login is not seen when the screen resumes.
    */
   public RecyclerView notificationList; public SwipeRefreshLayout refreshLayout; public boolean isLoading = false; public boolean hasMore = false; public boolean isLoggedIn = false; public int currentPage = 1;
   public NestedScrollView scrollView; public LinearLayout contentLayout, emptyLayout; public TextView emptyText; public MaterialButton readAllButton, filterButton; public ShimmerFrameLayout shimmerLayout;public SharedPreferences prefs;
   /**
    * filterType is final, so every request sends "all" as the filter.
    */
   public String userMobile, userId, userConfirm; public final String filterType = "all"; public NotificationAdapter notificationAdapter; public LinearLayoutManager layoutManager;
   public final ArrayList notifications=new ArrayList<>();

    public final void loadNotifications() {
        if (ApiClient.isNetworkAvailable(this)) {
            // The content is shown and the shimmer started before the request; only
            // showEmpty(false) stops the shimmer.
            contentLayout.setVisibility(View.VISIBLE); shimmerLayout.setVisibility(View.VISIBLE); shimmerLayout.startShimmer();
            // The adapter is built only while the list is empty, so loads that add items reuse it
            // and the same list object.
            if (notifications.isEmpty()) {
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                notificationList.setLayoutManager(layoutManager);
                notificationList.setNestedScrollingEnabled(true);
                notificationAdapter=new NotificationAdapter(this,notifications);
                notificationList.setAdapter(notificationAdapter);
            }
            // A new scroll listener replaces the previous one on every load.
            scrollView.setOnScrollChangeListener(new MyNotificationCallbacks(this,1));
            // Arguments go in this order: the three credentials, the filter, then the page number.
            ApiClient.getInstance().getService().getMyNotifications(userId, userMobile, userConfirm, filterType, currentPage).enqueue(new MyNotificationCallbacks(this,2));
        } else { showToastRes(R.string.no_internet); showEmpty(true); }
    }

    /**
     * true shows the empty layout with its fixed message and hides the read-all button and the
     * content, but leaves the shimmer running. false hides the empty layout, stops and hides the
     * shimmer and shows the list.
     */
    public final void showEmpty(boolean show) {
        if (show) {
            emptyLayout.setVisibility(View.VISIBLE); emptyText.setText("در حال پیامی وجود ندارد"); readAllButton.setVisibility(View.GONE);contentLayout.setVisibility(View.GONE);
        } else { emptyLayout.setVisibility(View.GONE); shimmerLayout.stopShimmer(); shimmerLayout.setVisibility(View.GONE); notificationList.setVisibility(View.VISIBLE); }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_notifications); setRtlLayout(); setLightStatusBar();highlightTab("account");setupTopBar(getString(R.string.notification));
        prefs = getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE); userId = prefs.getString("user_id", ""); userMobile = prefs.getString("user_mobile", ""); userConfirm = prefs.getString("user_confirm", ""); isLoggedIn = prefs.getBoolean("is_login", false);
        notificationList = findViewById(R.id.notificationList); refreshLayout = findViewById(R.id.refreshLayout);  scrollView = findViewById(R.id.scroll); refreshLayout.setColorSchemeResources(R.color.colorSelected); shimmerLayout = findViewById(R.id.notificationShimmer); contentLayout = findViewById(R.id.notificationContentLayout); emptyLayout = findViewById(R.id.notificationEmptyLayout); emptyText = findViewById(R.id.notificationEmptyText); readAllButton = findViewById(R.id.readAllButton); filterButton = findViewById(R.id.filterButton);
        // The refresh and filter listeners are attached only when logged in, so logged-out users
        // get neither.
        if (isLoggedIn) {
            loadNotifications();
            refreshLayout.setOnRefreshListener(new MyNotificationCallbacks(this,0));
            filterButton.setOnClickListener(new MyNotificationClickListener(this, 0));
        }
        else { emptyLayout.setVisibility(View.VISIBLE); contentLayout.setVisibility(View.GONE); }
        applyRegularFont(emptyText); applyBoldFont(readAllButton);
        // The read-all listener is attached whether or not the user is logged in.
        readAllButton.setOnClickListener(new MyNotificationClickListener(this, 1));
    }

    /**
     * Only isLoading and the page number are reset; hasMore and the list are kept. Because
     * onResume follows onCreate, a logged-in user triggers two loads when the screen opens.
     */
    @Override public final void onResume() { super.onResume(); if (isLoggedIn) { isLoading = false; currentPage = 1; loadNotifications(); } }
}
