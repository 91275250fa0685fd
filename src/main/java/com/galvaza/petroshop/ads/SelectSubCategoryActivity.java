/*
 * Shows the subcategories under one main category, whose id and name come in through the launching
 * Intent. onCreate binds the views, titles the bar with the category name and requests the list.
 * The same category id is handed to the search box watcher and to the pull-to-refresh listener, so
 * both can request again. loadSubCategories sends the request only when the network is up, and the
 * list contents arrive through an ActivityCallback.
 */
package com.galvaza.petroshop.ads;

import app.network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvaza.petroshop.R;

import app.base.BaseActivity;
import app.callbacks.SearchTextWatcher;
import app.dispatch.DispatchHolder;
import app.listeners.ActivityCallback;

public class SelectSubCategoryActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public EditText searchEditText;
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_sub_category);
        setRtlLayout();
        setLightStatusBar();
        highlightTab("add");

        NestedScrollView scrollView = findViewById(R.id.nestedScrollView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorOrange);
        recyclerView = findViewById(R.id.recyclerView);
        searchEditText = findViewById(R.id.searchEditText);
        shimmerLayout = findViewById(R.id.shimmerLayout);

        applyRegularFont(searchEditText);

        Intent intent = getIntent();
        // Without an Intent, nothing is loaded and the search box and refresh gesture get no
        // listeners.
        if (intent != null) {
            String categoryName = intent.getStringExtra("MAIN_CATEGORY_NAME");
            String categoryId = intent.getStringExtra("MAIN_CATEGORY_ID");

            // A fixed prefix is joined to the category name; if the extra is missing, Java string
            // concatenation shows "null" after the prefix.
            setupTopBar("\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc " + categoryName);
            loadSubCategories(categoryId, "");
            searchEditText.setVisibility(View.VISIBLE);

            searchEditText.addTextChangedListener(new SearchTextWatcher(this, categoryId, 1));
            swipeRefresh.setOnRefreshListener(new DispatchHolder(28, this, categoryId, false));
        }
    }

    /**
     * Each call sets a new vertical layout manager on the list before sending the request.
     * Offline, the list is hidden, a toast is shown and no request is queued, so the callback
     * never runs.
     */
    public final void loadSubCategories(String categoryId, String subCategoryId) {
        if (ApiClient.isNetworkAvailable(this)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setNestedScrollingEnabled(true);

            ApiClient.getInstance().getService().getAddAdsCategorySub(categoryId, subCategoryId, "IR", "", "").enqueue(new ActivityCallback(23, this));
        } else {
            recyclerView.setVisibility(View.GONE);
            showToastRes(R.string.no_internet);
        }
    }
}
