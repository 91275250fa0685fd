/*
 * Shows one category's screen: a slider pager with a dot indicator on top and a vertical list of
 * subcategories below, both filled by network calls. onCreate reads the category and location
 * values from shared preferences, so they must be stored there before this screen opens.
 * refreshContent starts both requests, and each is answered by a SubCategoryCallback told apart
 * only by its integer argument. The swipe-to-refresh listener is another SubCategoryCallback
 * instance. fetchSubCategories receives as much of the location as locationCode allows.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import slider.SliderPageCallback;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import app.listeners.ContentAdapter;
import app.listeners.SubCategoryCallback;

import app.network.api.ApiService;

import app.base.BaseActivity;

public class SubCategoryActivity extends BaseActivity {

    public ContentAdapter adapter;
    public String categoryId, categoryName, locationCode;

    public SharedPreferences prefs;

    public String countryCode;
    public String stateCode;
    public String cityCode;

    public ViewPager2 viewPager;
    public DotsIndicator dotsIndicator;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout containerLayout;
    public RecyclerView recyclerView;

    public ShimmerFrameLayout loadingShimmer, secondaryShimmer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);

        applyRtlLayout();
        setLightStatusBar();

        highlightTab("home");

        // Missing keys fall back to empty strings, except the location and country codes, which
        // default to "IR", so a fresh install queries at whole-country level.
        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        categoryId = prefs.getString("category_id", "");
        categoryName = prefs.getString("category_name", "");
        locationCode = prefs.getString("location_code", "IR");
        countryCode = prefs.getString("country_code", "IR");
        stateCode = prefs.getString("state_code", "");
        cityCode = prefs.getString("city_code", "");

        NestedScrollView nestedScrollView = findViewById(R.id.scrollView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.cruise);

        viewPager = findViewById(R.id.viewPager);
        dotsIndicator = findViewById(R.id.dots_indicator);
        containerLayout = findViewById(R.id.containerLayout);
        recyclerView = findViewById(R.id.recyclerView);
        loadingShimmer = findViewById(R.id.loadingShimmer);
        secondaryShimmer = findViewById(R.id.secondaryShimmer);

        // The adapter starts with an empty list, so the pager shows nothing until slider items are
        // supplied to it.
        adapter = new ContentAdapter(this, new ArrayList<>());
        viewPager.setAdapter(adapter);
        dotsIndicator.setViewPager2(viewPager);

        // page change callback added straight to the pager's callback list
        viewPager.registerOnPageChangeCallback(new SliderPageCallback(3));

        setupTopBar("دستهٔ " + categoryName);

        // Loads once on creation; later reloads come through the swipe-refresh listener set just
        // below.
        refreshContent();

        swipeRefreshLayout.setOnRefreshListener(new SubCategoryCallback(this, 0));

    }

    public final void refreshContent() {

        // When offline no request is made; the list is hidden and a toast is shown instead.
        if (ApiClient.isNetworkAvailable(this)) {

            ApiService apiService = ApiClient.getInstance().getService();
            apiService.getCategorySlider(categoryId).enqueue(new SubCategoryCallback(this, 1));

            // How much of the location is sent follows locationCode. Exactly "IR" sends only the
            // country, a code starting with "IR." also sends the state, and anything else sends
            // country, state and city. For example, with the defaults the call is
            // fetchSubCategories(categoryId, "IR", "", "").
            if (locationCode.equals("IR")) {
                fetchSubCategories(categoryId, countryCode, "", "");
            } else if (locationCode.startsWith("IR.")) {
                fetchSubCategories(categoryId, countryCode, stateCode, "");
            } else {
                fetchSubCategories(categoryId, countryCode, stateCode, cityCode);
            }

        } else {
            recyclerView.setVisibility(View.GONE);
            showToastRes(R.string.connection_failed);
        }

    }

    public final void fetchSubCategories(String category, String country, String province, String city) {

        // Each fetch sets a new vertical layout manager, replacing the previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        ApiService apiService = ApiClient.getInstance().getService();
        apiService.getCategorySub(category, country, province, city).enqueue(new SubCategoryCallback(this, 2));

    }

    public static final int DEFAULT_VALUE = 0;
}
