/*
 * Lists ads matching a search query taken from the launching intent's "search" extra, limited by
 * the location saved in shared preferences. onCreate reads the location codes, then calls
 * loadData, which chooses how narrow the search is and hands the codes to fetchAds. fetchAds binds
 * a fresh adapter over adItems, installs the scroll listener that pages further and requests the
 * page held in pageNumber. Replies and pull-to-refresh go to AllActivityCallback objects in modes
 * 1 and 0; the paging fields are public and are not changed in this class.
 */
package com.galvaza.petroshop.ads;

import util.ToastHolder;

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

import app.adapters.MainListAdapter;
import app.base.BaseActivity;
import app.callbacks.AllActivityCallback;
import app.network.api.ApiService;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvaza.petroshop.R;

import java.util.ArrayList;

public class AllActivity extends BaseActivity {

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView adsList;
    public MainListAdapter adapter;
    public NestedScrollView scrollView;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout emptyLayout;
    public LinearLayout errorLayout;
    public TextView messageText;

    /**
     * Starts at 1; fetchAds sends whatever value this holds when it runs.
     */
    public int pageNumber = 1;
    /**
     * Each adapter fetchAds builds is given this same list, so a rebuilt adapter keeps the items
     * already loaded.
     */
    public final ArrayList adItems = new ArrayList<>();
    public boolean isLoading = false;
    public boolean hasMore = false;
    // Set by AllActivityCallback when a page comes back empty; the scroll listener then stops paging.
    public boolean isLastPage = false;

    public SharedPreferences prefs;
    /**
     * Location codes default to "IR" for location and country and to empty strings for state and
     * city.
     */
    public String locationCode, searchQuery;
    public String countryCode;
    public String stateCode, cityCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_list_layout);
        setRtlLayout();
        setLightStatusBar();
        highlightTab("home");

        prefs = getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE);
        locationCode = prefs.getString("location_code", "IR");
        countryCode = prefs.getString("country_code", "IR");
        stateCode = prefs.getString("state_code", "");
        cityCode = prefs.getString("city_code", "");

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, as they are read without a null check; the query
        // also titles the top bar.
        searchQuery = extras.getString("search");
        setupTopBar("جستجو در " + searchQuery);

        adsList = findViewById(R.id.mainList);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        scrollView = findViewById(R.id.scrollView);
        swipeRefresh.setColorSchemeResources(R.color.black);

        shimmerLayout = findViewById(R.id.shimmerLayout);
        emptyLayout = findViewById(R.id.layout_empty);
        errorLayout = findViewById(R.id.layout_error);
        messageText = findViewById(R.id.layout_error_text);

        // The first load starts before the refresh listener is set.
        loadData();
        swipeRefresh.setOnRefreshListener(new AllActivityCallback(this, 0));
        applyRegularFont(messageText);
    }

    // Narrows the search to the saved state or city when the location is more specific than the country.
    public final void loadData() {
        // With locationCode "IR" the request sends the country and empty state and city; a code
        // starting with "IR." adds the state; any other code sends state and city too.
        if (ApiClient.isNetworkAvailable(this)) {
            if (locationCode.equals("IR")) {
                fetchAds(countryCode, "", "");
            } else if (locationCode.startsWith("IR.")) {
                fetchAds(countryCode, stateCode, "");
            } else {
                fetchAds(countryCode, stateCode, cityCode);
            }
        } else {
            // Offline, the list and refresh layout are hidden and this method never shows them
            // again.
            adsList.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.GONE);
            showToastRes(R.string.no_internet);
        }
    }

    public final void fetchAds(String countryCode, String stateCode, String cityCode) {
        // A new layout manager and adapter are built on every call; the cast below holds because
        // this manager is created as a LinearLayoutManager.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        adsList.setLayoutManager(layoutManager);
        adsList.setNestedScrollingEnabled(true);
        adapter = new MainListAdapter(this, adItems);
        adsList.setAdapter(adapter);
        // The scroll listener gets the same location codes and mode 7, so later pages keep the
        // scope chosen for the first.
        scrollView.setOnScrollChangeListener(new ToastHolder(this, (LinearLayoutManager) layoutManager, countryCode, stateCode, cityCode, 7));
        ApiService apiService = ApiClient.getInstance().getService();
        // Mode 1 marks the reply to the search request.
        apiService.searchAds(countryCode, stateCode, cityCode, searchQuery, pageNumber).enqueue(new AllActivityCallback(this, 1));
    }
}
