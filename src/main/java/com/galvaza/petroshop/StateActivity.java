/*
 * State picker: loads the states of the saved default country into a vertical list and the
 * most-advertised cities into a sideways row, with pull-to-refresh and a "this state" panel.
 * Location lookup first checks fine and coarse permission, then confirms that a GPS or network
 * provider is on, then registers one LocationUpdateListener on each enabled provider.
 * onRequestPermissionsResult re-enters that path when request code 1001 is granted. Network
 * responses go to StateResultHandler or CallbackDispatcher, which receive this activity and use
 * its public fields.
 */
package com.galvaza.petroshop;

import androidx.core.content.ContextCompat;

import app.network.ApiClient;

import callbacks.CallbackDispatcher;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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

import app.listeners.LocationUpdateListener;
import app.listeners.StateResultHandler;


import app.base.BaseActivity;
import base.LocationHost;

public class StateActivity extends BaseActivity implements LocationHost {

    // <editor-fold desc="ThisView">
    public RecyclerView stateList, districtList;
    public ShimmerFrameLayout stateShimmer, districtShimmer;
    public SwipeRefreshLayout refreshLayout;
    public TextView titleView, hintView;
    public LinearLayout locationPanel;
    public View divider;
    // </editor-fold>

    // <editor-fold desc="Configurations">
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String defaultCountry, defaultActivity;
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // <editor-fold desc="Create Process">
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ux_screen_state);

        setRtlLayout();
        setLightStatusBar();
        highlightTab("home");
        setupTopBar("انتخاب استان");

        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        // default_country drives both requests below, and an empty saved value is passed on as an
        // empty country code.
        defaultCountry  = prefs.getString("default_country", "");
        defaultActivity = prefs.getString("default_activity", "");

        NestedScrollView container = findViewById(R.id.nested_scroll_view);

        stateList      = findViewById(R.id.list_state);
        districtList   = findViewById(R.id.list_district);

        stateShimmer   = findViewById(R.id.loading_state);
        districtShimmer= findViewById(R.id.loading_district);

        titleView      = findViewById(R.id.select_state_header_txt);
        hintView       = findViewById(R.id.select_this_state_txt);

        locationPanel  = findViewById(R.id.container_select_this_state);
        divider        = findViewById(R.id.view_select_merge_divider);

        refreshLayout   = findViewById(R.id.pull_to_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // The panel and divider are shown on every open, whether or not the network is available.
        locationPanel.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);

        // districtList gets its layout manager only on this branch. When offline, the state list,
        // its shimmer and the refresh wrapper are hidden and no request goes out.
        if (ApiClient.isNetworkAvailable(this)) {
            loadStates(defaultCountry);
            // شهرهای پرآگهی به‌صورت افقی
            districtList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
            // CallbackDispatcher receives the same country code as the request, plus false, along
            // with this activity.
            ApiClient.getInstance().getService()
                    .getPopularCityByAds(defaultCountry)
                    .enqueue(new CallbackDispatcher(27, StateActivity.this, defaultCountry, false));
        } else {
            stateList.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            stateShimmer.stopShimmer();
            stateShimmer.setVisibility(View.GONE);
            showToastRes(R.string.err_connection);
        }

        // Both listeners are attached whether or not the network is available, so a pull or a tap
        // still reaches its handler after a failed first load.
        refreshLayout.setOnRefreshListener(new StateResultHandler(this, 0));
        locationPanel.setOnClickListener(new ScreenClickListener(9,StateActivity.this));

        applyBoldFont(titleView);
        applyRegularFont(hintView);
    }
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // <editor-fold desc="Setup Process">
    public final void loadStates(String countryCode) {
        // A vertical layout manager, the default orientation, is set on each call before the
        // request, and handler number 1 takes the response.
        stateList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ApiClient.getInstance().getService()
                .getStateByCountryCode(countryCode)
                .enqueue(new StateResultHandler(this, 1));
    }
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // <editor-fold desc="Permission Process">
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 must match the code used when the permission was requested, and other codes are
        // ignored here. grantResults can be empty if the request was cancelled, so the length is
        // checked, and only the first result decides.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                showToastRes(R.string.err_location_permission_denied);
            }
        }
    }
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // <editor-fold desc="Location Process">
    public final void requestLocation() {
        // The locating toast appears before the permission check, so a denial message follows
        // right after it.
        showToastRes(R.string.txt_locating);

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Both fine and coarse permission must be held. If either is missing, the method shows a
        // toast and stops without asking for them.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            showToastRes(R.string.err_location_permission_denied);
            return;
        }

        // Without a LocationManager the method returns silently.
        if (lm == null) return;
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            showToastRes(R.string.err_location_provider_disabled);
            return;
        }

        // The listener gets this activity, the manager and 0.
        LocationUpdateListener detector = new LocationUpdateListener(this, lm, 0);

        // Zero minimum time and distance ask for every update. When both providers are on, the
        // same listener receives updates from each.
        if (gps) lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, detector);
        if (network) lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, detector);
    }
    // </editor-fold>
}
