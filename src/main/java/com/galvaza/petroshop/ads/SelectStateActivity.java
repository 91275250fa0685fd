/*
 * Lists the states of the country stored as "default_country" in shared preferences, and can
 * detect the user's location instead. onCreate shows the location button and divider, then either
 * loads the states or, when offline, hides the list and shimmer and shows a toast. Refresh uses
 * StateSelectCallback with 0, while loadStates uses it with 1. detectLocation needs both location
 * permissions and an enabled provider before it registers a LocationUpdateListener, and a grant
 * for request code 1001 runs it again.
 */
package com.galvaza.petroshop.ads;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import app.listeners.ScreenClickListener;
import com.galvaza.petroshop.R;

import app.base.BaseActivity;
import app.callbacks.StateSelectCallback;
import app.listeners.LocationUpdateListener;
import app.network.ApiClient;
import base.LocationHost;

public class SelectStateActivity extends BaseActivity implements LocationHost {

    public static final int CONSTANT_FLAG = 0;
    public RecyclerView stateList;
    public ShimmerFrameLayout loadingShimmer;
    public SwipeRefreshLayout refreshLayout;
    public String defaultCountry;
    public TextView titleView;
    public LinearLayout locationButton;
    public View divider;

    /**
     * Shows a start toast first, then stops with a denial toast if either the fine or the coarse
     * permission is missing; this method requests no permission itself.
     */
    public final void detectLocation() {
        showToastRes(R.string.location_detect_start);

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            showToastRes(R.string.location_permission_denied);
            return;
        }

        if (lm != null) {
            boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off, the user only gets a toast and no updates are requested.
            if (!gpsEnabled && !networkEnabled) {
                showToastRes(R.string.location_service_off);
            } else {
                // One listener, built with the manager and 1, is registered on each enabled
                // provider with a 0 ms interval and 0 m distance, so it receives every fix each
                // provider sends, possibly from both.
                LocationListener listener = new LocationUpdateListener(this, lm, 1);
                if (gpsEnabled) {
                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, listener);
                }
                if (networkEnabled) {
                    lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0f, listener);
                }
            }
        }
    }

    /**
     * Uses the country code as given, so a missing preference is sent as an empty string; the
     * reply goes to StateSelectCallback with 1.
     */
    public final void loadStates(String country) {
        Context context = getApplicationContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        stateList.setLayoutManager(linearLayoutManager);
        ApiClient.getInstance().getService().getStateByCountryCode(country).enqueue(new StateSelectCallback(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector);
        setRtlLayout();
        setLightStatusBar();
        highlightTab("add");
        setupTopBar("انتخاب استان");
        SharedPreferences prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        // Defaults to an empty string when no country has been saved.
        defaultCountry = prefs.getString("default_country", "");
        NestedScrollView list = findViewById(R.id.main_scroll_view);
        stateList = findViewById(R.id.selected_list);
        loadingShimmer = findViewById(R.id.loading_shimmer);
        titleView = findViewById(R.id.txt_default_city);
        locationButton = findViewById(R.id.state_frame);
        divider = findViewById(R.id.top_separator);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.accentColorGreen);
        locationButton.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        if (!ApiClient.isNetworkAvailable(this)) {
            stateList.setVisibility(View.GONE);
            loadingShimmer.stopShimmer();
            loadingShimmer.setVisibility(View.GONE);
            showToastRes(R.string.no_internet);
        } else {
            loadStates(defaultCountry);
        }

        refreshLayout.setOnRefreshListener(new StateSelectCallback(this, 0));

        locationButton.setOnClickListener(new ScreenClickListener(18, this));

        applyRegularFont(titleView);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled here; its first result decides whether detection runs
        // again or a denial toast is shown.
        if (requestCode != 1001) return;

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            detectLocation();
        } else {
            showToastRes(R.string.location_permission_denied);
        }
    }
}
