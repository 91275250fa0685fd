/*
 * Shows three sideways ad rows for the saved location: featured, urgent and highlighted ads.
 * onCreate reads the location codes, binds the panels, lists and titles, calls loadContent, and
 * only then sets the pull-to-refresh handler. loadContent picks the country, state or city level
 * from locationCode and calls the three row loaders with the matching codes. Every request is
 * asynchronous, and its response goes to a SpecialResultHandler built with this activity and a
 * number. Those handlers work directly on the public view fields.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import app.listeners.ScreenClickListener;

import app.listeners.SpecialResultHandler;


import app.base.BaseActivity;

/**
 * صفحه «ویژه‌ها» با سه ردیف افقی آگهی.
 */
public class SpecialActivity extends BaseActivity {

    // <editor-fold desc="ترجیحات و کدهای مکان">
    public SharedPreferences prefs;
    /**
     * locationCode reads the same location_code key as the search screen and sets the level in
     * loadContent(). state_code and city_code must describe the same place, or the rows and the
     * fetched name will not agree.
     */
    public String locationCode, countryCode, stateCode, cityCode;
    // </editor-fold>

    // <editor-fold desc="ViewRoots | Shimmers | Layout">
    public RelativeLayout specialPanel, offerPanel, promoPanel;
    /**
     * specialList is filled from getFeaturedAds, offerList from getUrgentAds and promoList from
     * getHighlightedAds, each in its own loader below.
     */
    public RecyclerView   specialList, offerList, promoList;
    public ShimmerFrameLayout specialShimmer, offerShimmer, promoShimmer;
    public SwipeRefreshLayout refreshLayout;
    // </editor-fold>

    // <editor-fold desc="ویجت‌های متن">
    public TextView headerText, subheaderText, footerText; // عناوین
    /**
     * moreLink is the only one of these with a click listener. hintText and emptyText only get a
     * font in this class.
     */
    public TextView hintText, moreLink, emptyText;          // لینک «همه ...» و متن‌های دیگر
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ux_screen_special);
        setRtlLayout();
        setLightStatusBar();
        highlightTab("special");
        setupTopBar(getString(R.string.txt_top_special_akehi));

        // <editor-fold desc="ترجیحات">
        prefs = getSharedPreferences("com.galvaza.petroshop",MODE_PRIVATE);
        // With nothing saved, locationCode and countryCode both become "IR", which is the country
        // level, and the state and city codes are empty.
        locationCode = prefs.getString("location_code","IR");
        countryCode   = prefs.getString("country_code","IR");
        stateCode     = prefs.getString("state_code","");
        cityCode      = prefs.getString("city_code","");
        // </editor-fold>

        // ---------------------------------------------------------------------------------------------
        // <editor-fold desc="ViewRoots setup">
        specialPanel  = findViewById(R.id.container_clickable_tv);
        offerPanel    = findViewById(R.id.container_tv_animation_loading);
        promoPanel    = findViewById(R.id.container_connection);

        specialList   = findViewById(R.id.list_special);
        offerList     = findViewById(R.id.list_offers);
        promoList     = findViewById(R.id.list_featured);

        refreshLayout = findViewById(R.id.pull_to_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);

        NestedScrollView container = findViewById(R.id.nested_scroll_view);

        specialShimmer = findViewById(R.id.loading_special);
        offerShimmer   = findViewById(R.id.loading_offers);
        promoShimmer   = findViewById(R.id.loading_featured);
        // </editor-fold>

        // ---------------------------------------------------------------------------------------------
        // <editor-fold desc="Text widgets">
        headerText   = findViewById(R.id.txt_header_special);
        subheaderText= findViewById(R.id.txt_special_subheader);
        footerText   = findViewById(R.id.btn_sponsored_home_page);

        moreLink     = findViewById(R.id.txt_special_action_label);
        hintText     = findViewById(R.id.txt_hint_clickable);
        emptyText    = findViewById(R.id.txt_no_available_items);
        // </editor-fold>

        // ---------------------------------------------------------------------------------------------
        // <editor-fold desc="Initial load + refresh">
        loadContent();
        refreshLayout.setOnRefreshListener(new SpecialResultHandler(this, 0));
        // </editor-fold>

        // ---------------------------------------------------------------------------------------------
        // <editor-fold desc="کلیک لینک «همه …»">
        moreLink.setOnClickListener(new ScreenClickListener(7,SpecialActivity.this));
        // </editor-fold>

        // ---------------------------------------------------------------------------------------------
        applyBoldFont(headerText);
        applyBoldFont(subheaderText);
        applyBoldFont(footerText);
        applyRegularFont(moreLink);
        applyRegularFont(hintText);
        applyRegularFont(emptyText);
    }

    // ---------------------------------------------------------------------------------------------
    // <editor-fold desc="loadContent – Main loader">
    public final void loadContent() {
        // When offline, every panel and the refresh wrapper are hidden, a connection error is
        // shown, and no request is sent.
        if (!ApiClient.isNetworkAvailable(this)) {
            specialPanel.setVisibility(View.GONE);
            offerPanel.setVisibility(View.GONE);
            promoPanel.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            showToastRes(R.string.err_connection);
            return;
        }

        // --------------- عناوین اصلی ----------------
        if (locationCode.equals("IR")) {
            // Only this level sets the three titles here, each as its localized string plus the
            // same fixed suffix.
            headerText.setText(getString(R.string.txt_special_ads) + " در همه ایران");
            subheaderText.setText(getString(R.string.txt_highlighted_ads) + " در همه ایران");
            footerText.setText(getString(R.string.txt_featured_ads) + " در همه ایران");
            // ------- سطح کشوری
            loadSpecialList (countryCode, "", "");
            loadOfferList   (countryCode, "", "");
            loadPromoList   (countryCode, "", "");
        } else if (locationCode.startsWith("IR.")) {
            // On the state level the titles are not set in this method. The state-name response
            // goes to handler 4, and the rows get the state code with an empty city.
            ApiClient.getInstance().getService()
                    .getStateName(locationCode)
                    .enqueue(new SpecialResultHandler(this,4));
            // ------- سطح استانی
            loadSpecialList (countryCode, stateCode,"");
            loadOfferList   (countryCode, stateCode,"");
            loadPromoList   (countryCode, stateCode,"");
        } else {
            // On the city level the name response goes to handler 5, and all three codes reach
            // every row.
            ApiClient.getInstance().getService()
                    .getCityName(locationCode)
                    .enqueue(new SpecialResultHandler(this,5));
            // ------- سطح شهری
            loadSpecialList (countryCode, stateCode,cityCode);
            loadOfferList   (countryCode, stateCode,cityCode);
            loadPromoList   (countryCode, stateCode,cityCode);
        }
    }
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // <editor-fold desc="Loader helpers – Row setup">
    /** ردیف آگهی‌های ویژه */
    public final void loadSpecialList(String country,String state,String city) {
        // Each loader installs a new horizontal layout manager on every call, so a refresh
        // replaces the old one before the new request. The row's adapter is not set here.
        RecyclerView.LayoutManager lm = new LinearLayoutManager(SpecialActivity.this, RecyclerView.HORIZONTAL,false);
        specialList.setLayoutManager(lm);
        specialList.setNestedScrollingEnabled(true);

        // All three loaders send the same trailing "1". Responses return through handler 1 for
        // this row, 2 for the urgent row and 3 for the highlighted row.
        ApiClient.getInstance().getService()
                .getFeaturedAds(country, state, city,"1")
                .enqueue(new SpecialResultHandler(this,1));
    }

    /** ردیف آگهی‌های برجسته */
    public final void loadPromoList(String country,String state,String city) {
        RecyclerView.LayoutManager lm = new LinearLayoutManager(SpecialActivity.this, RecyclerView.HORIZONTAL,false);
        promoList.setLayoutManager(lm);
        promoList.setNestedScrollingEnabled(true);

        // Same setup as loadSpecialList, applied to promoList and the highlighted-ads request.
        ApiClient.getInstance().getService()
                .getHighlightedAds(country, state, city,"1")
                .enqueue(new SpecialResultHandler(this,3));
    }

    /** ردیف آگهی‌های فوری */
    public final void loadOfferList(String country,String state,String city) {
        RecyclerView.LayoutManager lm = new LinearLayoutManager(SpecialActivity.this, RecyclerView.HORIZONTAL,false);
        offerList.setLayoutManager(lm);
        offerList.setNestedScrollingEnabled(true);

        // Same setup again, applied to offerList and the urgent-ads request.
        ApiClient.getInstance().getService()
                .getUrgentAds(country, state, city,"1")
                .enqueue(new SpecialResultHandler(this,2));
    }
    // </editor-fold>
}
