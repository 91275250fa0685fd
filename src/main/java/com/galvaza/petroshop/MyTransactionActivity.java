/*
 * Shows the signed-in user's transactions as a paged list. The stored user id, mobile and confirm
 * values are read once in onCreate and sent with every page request. The page field and the shared
 * items list carry paging state between calls to loadTransactions. One callback class,
 * MyTransactionCallbacks, is built with this activity and a selector: 0 for pull-to-refresh, 1 for
 * scrolling and 2 for the transaction response. onResume resets the page and loads again.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.api.ApiService;
import app.base.BaseActivity;
import app.listeners.ContentAdapter;
import app.listeners.MyTransactionCallbacks;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public class MyTransactionActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public LinearLayout contentLayout, errorLayout;
    public SwipeRefreshLayout swipeRefresh;
    public NestedScrollView scrollView;
    public TextView messageText;
    public ContentAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ShimmerFrameLayout shimmerLayout;
    public boolean loading = false;
    public boolean finished = false;
    public SharedPreferences prefs;
    public String userId, userMobile, userConfirm;
    /**
     * The page number sent to getMyTransactions. It starts at 1, and onResume puts it back to 1.
     */
    public int page = 1;
    /**
     * Raw list handed to the adapter by reference in loadTransactions. Rows added to this list are
     * the rows the adapter shows, with no new adapter needed.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transaction);
        setRtlLayout();
        setLightStatusBar();
        highlightTab("account");
        setupTopBar(getString(R.string.transactions));

        // Missing keys fall back to empty strings, which are still sent with each request as they
        // are.
        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");

        recyclerView = findViewById(R.id.recyclerview);
        swipeRefresh = findViewById(R.id.swiperefresh);
        scrollView = findViewById(R.id.scrollView);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        shimmerLayout = findViewById(R.id.transactionShimmer);
        contentLayout = findViewById(R.id.content);
        errorLayout = findViewById(R.id.error);
        messageText = findViewById(R.id.message);

        // Load data
        loadTransactions();

        // Activate background refresh
        swipeRefresh.setOnRefreshListener(new MyTransactionCallbacks(this, 0));

        applyRegularFont(messageText);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back on the screen, the list starts again from the first page; the callback clears it
        // for page 1, so pages already shown are not appended twice.
        page = 1;
        loading = false;
        loadTransactions();
    }

    public final void loadTransactions() {
        // When offline, the error layout replaces the content and the method returns before any
        // adapter, scroll listener or request is set up.
        if (!ApiClient.isNetworkAvailable(this)) {
            showToastRes(R.string.check_internet);
            errorLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            return;
        }

        // The adapter is built only while the list is empty, for example on the first load. When
        // rows are already present, the existing adapter and its list are kept, so a later page
        // adds to them.
        if (items.isEmpty()) {
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(true);
            adapter = new ContentAdapter(6);
            adapter.context = this;
            adapter.items = items;
            recyclerView.setAdapter(adapter);
        }

        // A view holds one scroll-change listener, so setting it on each call replaces the
        // previous one instead of stacking them.
        scrollView.setOnScrollChangeListener(new MyTransactionCallbacks(this, 1));

        ApiService apiService = ApiClient.getInstance().getService();
        // The request carries the current page. For example, right after onResume it asks for page
        // 1.
        apiService.getMyTransactions(userId, userMobile, userConfirm, page).enqueue(new MyTransactionCallbacks(this, 2));
    }
}
