/*
 * Lists the cities for one location code, which arrives in the starting intent under the key
 * location. onCreate reads that code and binds the views. When the network is up, it calls
 * loadCities, which sets a vertical layout manager on the list and asks the API for the cities of
 * that code; CityListCallback handles the answer. Offline, the list and refresh layout are hidden,
 * the shimmer is stopped and a toast is shown. Pull to refresh goes to a CallbackDispatcher built
 * with the same code.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import callbacks.CallbackDispatcher;
import callbacks.CityListCallback;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;


import app.base.BaseActivity;

public class CityActivity extends BaseActivity {

  public static final int NO_PAGE = 0;

  // City widgets
  public RecyclerView cityList;
  public LinearLayout emptyLayout;
  public SwipeRefreshLayout swipeRefresh;
  public ShimmerFrameLayout shimmerLayout;

  // Shared preference
  public SharedPreferences prefs;
  public SharedPreferences.Editor prefsEditor;

  // Activity tools
  public String defaultActivity;

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_city);

    setRtlLayout();

    setLightStatusBar();

    highlightTab("home");

    setupTopBar("انتخاب شهر");

    // getExtras() returns null when the intent carries no extras, so starting this screen without
    // a location extra throws here.
    String location = getIntent().getExtras().getString("location");

    prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);

    // This is an empty string when the key was never written.
    defaultActivity = prefs.getString("default_activity", "");

    emptyLayout = findViewById(R.id.empty_layout);

    NestedScrollView scrollView = findViewById(R.id.scroll_view_id);

    cityList = findViewById(R.id.city_list_id);
    shimmerLayout = findViewById(R.id.city_shimmer_layout);
    swipeRefresh = findViewById(R.id.swipe_refresh_layout);

    swipeRefresh.setColorSchemeResources(R.color.colorSearchButtonText);

    // The empty view starts hidden in both the online and the offline path.
    emptyLayout.setVisibility(View.GONE);

    if (ApiClient.isNetworkAvailable(this)) {

      loadCities(location);

    } else {

      cityList.setVisibility(View.GONE);
      swipeRefresh.setVisibility(View.GONE);

      shimmerLayout.stopShimmer();
      shimmerLayout.setVisibility(View.GONE);

      showToastRes(R.string.internet_connection_failed);

    }

    // This is set in both branches, so a pull still reaches the dispatcher when the first load was
    // skipped for lack of network.
    swipeRefresh.setOnRefreshListener(new CallbackDispatcher(24, this, location, false));

  }

  //Loading City List
  public final void loadCities(String location) {

    // Only the layout manager is set here; no adapter is attached before the request is sent.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
        LinearLayoutManager.VERTICAL, false);

    cityList.setLayoutManager(layoutManager);

    ApiClient.getInstance().getService()
        .getCityByStateCode(location)
        .enqueue(new CityListCallback(28, this));

  }

}
