/*
 * Shows a paged list from getMyChatgpt for a logged-in user through a ContentAdapter in mode 4,
 * with a shimmer while loading and an empty-state layout. ChatGptCallback, built with this
 * activity, handles both the response and scroll changes. ChatGptNavClickListener in modes 0 and 1
 * handles the retry button and the floating button. A logged-out user gets the empty layout, no
 * floating button and no request. onResume loads again while logged in.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

import app.listeners.ContentAdapter;
import app.listeners.ChatGptCallback;
import app.listeners.ChatGptNavClickListener;


import app.base.BaseActivity;

public class MyChatGPTActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public String userMobile, userId, userConfirm; public SharedPreferences prefs; public SwipeRefreshLayout refreshLayout; public RecyclerView messageList;
    public ContentAdapter chatAdapter; public NestedScrollView scrollView; public LinearLayout contentLayout, emptyLayout; public TextView emptyText; public ShimmerFrameLayout shimmerLayout; public MaterialButton retryButton;public ExtendedFloatingActionButton fab;
    /**
     * isLoggedIn is read once in onCreate, so a login made after this screen opens is not seen by
     * onResume. pageSize is final at 1, so every request sends the value 1.
     */
    public boolean isLoggedIn = false; public final int pageSize=1;
    /**
     * The adapter's items points to this same list object, so the field must not be reassigned, or
     * the adapter would keep showing the old list.
     */
    public final ArrayList messages=new ArrayList<>();

    public final void loadChats() {
        if (ApiClient.isNetworkAvailable(this)) {
            // The content is shown and the shimmer started before the request; only
            // showEmpty(false) stops the shimmer again.
            contentLayout.setVisibility(View.VISIBLE); shimmerLayout.setVisibility(View.VISIBLE); shimmerLayout.startShimmer();
            // The adapter is built only while the list is empty. If a load leaves it empty, for
            // example when no items come back, the next call builds a new adapter again.
            if (messages.isEmpty()) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                messageList.setLayoutManager(layoutManager);
                messageList.setNestedScrollingEnabled(true);
                chatAdapter=new ContentAdapter(4);
                chatAdapter.context=this;
                chatAdapter.items=messages;
                messageList.setAdapter(chatAdapter);
            }
            // The pageSize argument is always 1, so repeated calls ask for the same value each
            // time.
            ApiClient.getInstance().getService().getMyChatgpt(userId, userMobile, userConfirm, pageSize).enqueue(new ChatGptCallback(this));
        } else { showToastRes(R.string.no_internet); showEmpty(true); }
    }

    /**
     * true shows the empty layout with its fixed message and hides the retry button and the
     * content, but leaves the shimmer running. false hides the empty layout, stops and hides the
     * shimmer and shows the list.
     */
    public final void showEmpty(boolean show) {
        if (show) {
            emptyLayout.setVisibility(View.VISIBLE); emptyText.setText("در حال پیامی وجود ندارد"); retryButton.setVisibility(View.GONE);contentLayout.setVisibility(View.GONE);
        } else { emptyLayout.setVisibility(View.GONE); shimmerLayout.stopShimmer(); shimmerLayout.setVisibility(View.GONE); messageList.setVisibility(View.VISIBLE); }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_mychatgpt); setRtlLayout(); setLightStatusBar();highlightTab("home");setupTopBar(getString(R.string.chatgpt));
        prefs = getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE);  userId = prefs.getString("user_id", ""); userMobile = prefs.getString("user_mobile", ""); userConfirm = prefs.getString("user_confirm", ""); isLoggedIn = prefs.getBoolean("is_login", false);
        // The refresh layout gets a colour scheme but is disabled, so pulling down does not start
        // a refresh here.
        fab = findViewById(R.id.fab); messageList = findViewById(R.id.messageList); refreshLayout = findViewById(R.id.refreshLayout);  scrollView = findViewById(R.id.scroll); refreshLayout.setColorSchemeResources(R.color.colorSelected); shimmerLayout = findViewById(R.id.chatShimmer); contentLayout = findViewById(R.id.chatContentLayout); emptyLayout = findViewById(R.id.chatEmptyLayout); emptyText = findViewById(R.id.chatEmptyText); retryButton = findViewById(R.id.retryButton); refreshLayout.setEnabled(false);
        // This scroll listener is a ChatGptCallback instance separate from the one that handles
        // each response.
        scrollView.setOnScrollChangeListener(new ChatGptCallback(this));
        // When logged out, showEmpty is not called, so emptyText keeps whatever text the layout
        // gave it.
        if (isLoggedIn) { loadChats(); }
        else { emptyLayout.setVisibility(View.VISIBLE); contentLayout.setVisibility(View.GONE); fab.setVisibility(View.GONE); }
        applyRegularFont(emptyText); applyBoldFont(retryButton); applyBoldFont(fab);
        // Both click listeners are attached even when logged out; mode 0 goes to the retry button
        // and mode 1 to the floating button.
        retryButton.setOnClickListener(new ChatGptNavClickListener(this,0)); fab.setOnClickListener(new ChatGptNavClickListener(this,1));

    }

    /**
     * onResume also runs right after onCreate, so a logged-in user triggers two loads when the
     * screen first opens.
     */
    @Override public final void onResume() { super.onResume(); if (isLoggedIn) { loadChats(); } }
}
