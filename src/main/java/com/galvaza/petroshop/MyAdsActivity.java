/*
 * Hosts a tab layout and view pager for the user's ads. onCreate binds them, reads the stored
 * credentials into locals and sends getMyAccount, passing an ActivityCallback with mode 5 and this
 * activity. Without network, only a toast is shown.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.listeners.ActivityCallback;


import app.base.BaseActivity;

public class MyAdsActivity extends BaseActivity {
    /**
     * The tab views are public fields. adCounts holds five counters starting at zero; the array
     * reference is final, but its elements can still change.
     */
    public TabLayout tabLayout; public ViewPager viewPager; public final int[] adCounts = {0, 0, 0, 0, 0};

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_my_ads); setRtlLayout(); setLightStatusBar();setupTopBar(getString(R.string.my_ads));tabLayout = findViewById(R.id.tabLayout);viewPager = findViewById(R.id.viewPager);
        SharedPreferences prefs = getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE); String userId = prefs.getString("user_id", ""); String userMobile = prefs.getString("user_mobile", ""); String userConfirm = prefs.getString("user_confirm", "");
        if (ApiClient.isNetworkAvailable(this)) { ApiClient.getInstance().getService().getMyAccount(userId, userMobile, userConfirm).enqueue(new ActivityCallback(5, this)); }
        else { showToastRes(R.string.no_internet); }
    }
}
