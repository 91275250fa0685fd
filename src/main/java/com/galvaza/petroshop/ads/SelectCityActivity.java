/*
 * Lists the cities of a state chosen on the previous screen so that one can be picked. The state
 * name and id arrive as the STATE_NAME and STATE_ID extras. The name goes into the top bar, and
 * the id drives loadCities, the search watcher and the pull-to-refresh handler alike, so all three
 * stay within that state. Offline, the list, refresh layout and shimmer are hidden and a toast is
 * shown.
 */
package com.galvaza.petroshop.ads;

import android.content.Context;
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
import app.network.ApiClient;

public class SelectCityActivity extends BaseActivity {

    public static final int CONSTANT_FLAG = 0;
    public RecyclerView cityList;
    public ShimmerFrameLayout loadingShimmer;
    public SwipeRefreshLayout refreshLayout;
    public EditText searchInput;

    /**
     * An empty query fetches the whole list for the state, and the reply goes to ActivityCallback
     * with code 19. The layout manager is set again on every call.
     */
    public final void loadCities(String id, String query) {
        Context context = getApplicationContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        cityList.setLayoutManager(linearLayoutManager);
        // اتصال به API و دریافت لیست شهرها
        ApiClient.getInstance().getService().getAddAdsCityByStateCode(id, query).enqueue(new ActivityCallback(19, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector);
        setRtlLayout();
        setLightStatusBar();
        highlightTab("add");

        // مقداردهی ویوها
        NestedScrollView list = findViewById(R.id.main_scroll_view);
        cityList = findViewById(R.id.selected_list);
        searchInput = findViewById(R.id.search_input);
        loadingShimmer = findViewById(R.id.loading_shimmer);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.accentColorGreen);
        applyRegularFont(searchInput);

        // دریافت استان انتخاب‌شده از Intent
        Intent intent = getIntent();
        if (intent != null) {
            String stateName = intent.getStringExtra("STATE_NAME");
            String stateId = intent.getStringExtra("STATE_ID");
            // نمایش نام استان در TopBar
            setupTopBar("استان " + stateName);
            // بارگذاری لیست شهرها
            loadCities(stateId, "");

            searchInput.setVisibility(View.VISIBLE);

            // The watcher is given stateId so typed searches stay within this state.
            searchInput.addTextChangedListener(new SearchTextWatcher(this, stateId, 0));

            if (ApiClient.isNetworkAvailable(this)) {

                // بارگیری لیست‌ها
                loadCities(stateId, "");

            } else {
                cityList.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                loadingShimmer.stopShimmer();
                loadingShimmer.setVisibility(View.GONE);
                showToastRes(R.string.no_internet);  // پیام خطای اینترنت

            }

            // SwipeRefreshLayout
            refreshLayout.setOnRefreshListener(new DispatchHolder(28, this, stateId, false));
        }
    }
}
