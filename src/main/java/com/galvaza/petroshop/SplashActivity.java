/*
 * Startup screen that shows a spinner, gets an auth token through ensureAuthToken with a
 * SplashConfigCallback, and fetches the app configuration with that token. fetchSession is static
 * and takes the activity as an argument, so code holding only an activity reference can call it.
 * It switches between the spinner and a tappable retry text depending on whether the network is
 * available.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listeners.ScreenClickListener;

import app.listeners.SplashConfigCallback;


import app.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    // <editor-fold desc="ThisView">
    public ProgressBar  progressBar;
    public TextView     retryView;
    // </editor-fold>

    // <editor-fold desc="Configurations">
    public SharedPreferences.Editor prefsEditor;
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // <editor-fold desc="Create Process">
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ux_screen_splash);

        setRtlLayout();
        setLightStatusBar();

        // fetchSession reads both of these views from the activity, so they are bound before any
        // request is started.
        retryView   = findViewById(R.id.txt_check_connection);
        progressBar = findViewById(R.id.pb_animation_loading);

        prefsEditor = getSharedPreferences("com.galvaza.petroshop",MODE_PRIVATE).edit();

        applyRegularFont(retryView);

        // The same callback class serves the token step here and the config request in
        // fetchSession, each time given this activity.
        ensureAuthToken(new SplashConfigCallback(SplashActivity.this));

        // Tapping the retry text goes through a shared click listener that receives this activity.
        retryView.setOnClickListener(new ScreenClickListener(8,SplashActivity.this));
    }
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // <editor-fold desc="Setup Process">
    public static void fetchSession(SplashActivity activity,String userToken) {
        // Online, the spinner replaces the retry text and the token is passed to getAppConfig with
        // a "Bearer " prefix. Offline, the retry text comes back and nothing is sent.
        if (ApiClient.isNetworkAvailable(activity)) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.retryView.setVisibility(View.GONE);
            ApiClient.getInstance().getService()
                    .getAppConfig("Bearer " + userToken)
                    .enqueue(new SplashConfigCallback(activity));
        } else {
            activity.showToastRes(R.string.err_connection);
            activity.progressBar.setVisibility(View.GONE);
            activity.retryView.setVisibility(View.VISIBLE);
        }
    }
    // </editor-fold>
}
