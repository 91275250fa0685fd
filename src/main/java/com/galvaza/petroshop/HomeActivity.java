/*
 * Home screen with a promo slider, a horizontal category row, a horizontal row of special ads and
 * a vertically paged ad feed filtered by the saved location. It also holds the location picker
 * sheet and the notification count. onCreate sets up the window, reads the saved location and
 * login state, binds views, registers listeners and starts the slider request once. Every onResume
 * calls loadLocation, which rereads the location and calls loadHomeContent. That resets paging and
 * requests the categories, notification count, special ads and first feed page, and then the
 * location button label is set. Network answers go to callback objects built with this activity
 * and an integer.
 */
package com.galvaza.petroshop;

import com.google.firebase.FirebaseApp;

import util.ChatActivityHolder;
import util.ToastHolder;

import app.network.ApiClient;

import callbacks.CallbackDispatcher;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import app.listeners.ContentAdapter;
import app.listeners.HomeCallback;
import app.listeners.HomeCategoryCallback;
import app.listeners.HomeClickListener;

import app.adapters.MainListAdapter;


import app.base.BaseActivity;

import app.dispatch.DispatchHolder;

import androidx.core.app.ActivityCompat;

import slider.SliderPageCallback;

public class HomeActivity extends BaseActivity {

    public static final int NO_PAGE = 0;
    /**
     * Time of the last back press, in milliseconds since the epoch. It is static, so every
     * instance of this screen shares it.
     */
    public static long lastBackPressTime;

    // Home widgets
    public NestedScrollView homeScroll;
    public SwipeRefreshLayout refreshLayout;
    public MaterialButton
            locationButton,
            notificationButton,
            chatButton;
    public EditText searchField;
    public TextView
            titleView,
            moreView,
            cityTitleView,
            pickerTitle,
            welcomeView,
            categoryTitleView,
            notifyView,
            sliderTitleView,
            feedTitleView;
    public RecyclerView
            categoryRecycler,
            feedRecycler,
            cityRecycler,
            stateRecycler,
            mainListRecycler,
            highlightRecycler;
    public ShimmerFrameLayout
            feedShimmer,
            sliderShimmer,
            categoryShimmer,
            mainListShimmer,
            highlightShimmer;
    public RelativeLayout
            sliderContainer,
            bottomContainer;
    public LinearLayout
            stateContainer,
            cityContainer,
            extraContainer;
    public ViewPager2 sliderPager;
    public DotsIndicator sliderDots;

    // Shared preference
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    // Activity tools
    public String countryCode, stateCode, cityCode, locationCode, androidId;
    public String
            userId,
            userMobile,
            userConfirm;
    /**
     * awaitingCity is set back to false each time the state picker opens.
     */
    public boolean isLogin, awaitingCity = false;
    /**
     * Feed page sent to getLatestAdsPage; loadHomeContent resets it to 1.
     */
    public int page = 1;
    /**
     * Both lists go by reference to MainListAdapter instances, so clearing them empties what those
     * adapters hold.
     */
    public final ArrayList feedItems = new ArrayList<>();
    public final ArrayList mainListItems = new ArrayList<>();

    // RecyclerView pagination state
    public boolean isLoading = false;
    public boolean endReached = false;
    public MainListAdapter feedAdapter;

    // The location sheet's views, looked up by HomeClickListener each time it opens the sheet.
    public TextView stateHeader, cityHeader;
    public View popularCitySection;
    public LinearLayout searchLayout;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView popularCityRecycler;
    public MaterialButton cancelButton, confirmButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setRtlLayout();

        Window window = getWindow();
        // bg_app fills the window behind the transparent status and navigation bars. The flag lets
        // the window draw its own background under those bars.
        Drawable background = getResources().getDrawable(R.drawable.bg_app);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);

        highlightTab("home");

        // Firebase is initialized before the analytics instance and the messaging token below are
        // requested.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);

        // This runs only on API 33 and up, where POST_NOTIFICATIONS is a runtime permission. The
        // request is skipped when the system says a rationale should be shown, which happens after
        // an earlier denial.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    try {
                        // Request code 112 is the one that onRequestPermissionsResult matches.
                        ActivityCompat.requestPermissions(HomeActivity.this, permissions, 112);
                    } catch (Exception e) {
                    }
                }
            }
        }

        // This is the same preferences file that CityActivity reads default_activity from.
        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        // IR is the default for both codes, so with nothing saved the feed is asked for with the
        // country code alone.
        locationCode = prefs.getString("location_code", "IR");
        countryCode = prefs.getString("country_code", "IR");
        stateCode = prefs.getString("state_code", "");
        cityCode = prefs.getString("city_code", "");
        isLogin = prefs.getBoolean("is_login", false);
        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        homeScroll = findViewById(R.id.scroll_view_id);
        refreshLayout.setColorSchemeResources(R.color.colorBlogButton);

        locationButton = findViewById(R.id.location_button_home);
        notificationButton = findViewById(R.id.city_button);
        notifyView = findViewById(R.id.notification_count_id);
        chatButton = findViewById(R.id.country_button_home);
        searchField = findViewById(R.id.search_field_id);
        titleView = findViewById(R.id.title_bar);

        // Initialize bind
        feedRecycler = findViewById(R.id.feed_list_id);
        mainListShimmer = findViewById(R.id.main_list_shimmer_ID);
        mainListRecycler = findViewById(R.id.main_list_id);
        highlightShimmer = findViewById(R.id.highlight_shimmer_layout);
        // The feed's shimmer until the location sheet first opens and takes this name.
        shimmerLayout = highlightShimmer;
        bottomContainer = findViewById(R.id.bottom_container_id);
        categoryShimmer = findViewById(R.id.category_shimmer_ID);
        categoryRecycler = findViewById(R.id.category_list_id);
        sliderPager = findViewById(R.id.slider_pager_view_id);
        sliderDots = findViewById(R.id.slider_indicator_id);
        sliderContainer = findViewById(R.id.slider_container_id);
        sliderShimmer = findViewById(R.id.slider_shimmer_ID);
        cityTitleView = findViewById(R.id.city_title);
        categoryTitleView = findViewById(R.id.show_category_text);
        feedTitleView = findViewById(R.id.content_title_id);
        moreView = findViewById(R.id.see_more_text);

        // Notification token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new ChatActivityHolder(7, this));

        //Keyboard
        searchField.setFocusable(false);

        // Loading content
        // onResume, which always follows, loads the content.

        ContentAdapter sliderAdapter = new ContentAdapter(this, new ArrayList());
        // The slider adapter starts empty and is handed to the request callback, so the pager and
        // dots are wired before any slide arrives.
        sliderPager.setAdapter(sliderAdapter);
        sliderDots.setViewPager2(sliderPager);
        sliderPager.registerOnPageChangeCallback(new SliderPageCallback(1));

        // The slider is requested once per onCreate, not on every resume like the other lists.
        // Offline, its container is hidden instead.
        if (ApiClient.isNetworkAvailable(this)) {
            Log.d("Slider", "Internet connected, making API call");
            ApiClient.getInstance().getService()
                    .getSlider("home")
                    .enqueue(new DispatchHolder(25, this, sliderAdapter, false));
        } else {
            Log.d("Slider", "No internet connection");
            showToastRes(R.string.internet_connection_failed);
            sliderContainer.setVisibility(View.GONE);
        }

        applyRegularFont(searchField);
        applyRegularFont(moreView);
        applyRegularFont(categoryTitleView);
        applyRegularFont(titleView);
        applyBoldFont(notifyView);
        applyBoldFont(locationButton);
        applyBoldFont(feedTitleView);
        applyBoldFont(cityTitleView);

        refreshLayout.setOnRefreshListener(new HomeCallback(this, 2));
        // Each control gets a HomeClickListener with its own index, 0 to 3, in the order location,
        // search, notifications, chat.
        locationButton.setOnClickListener(new HomeClickListener(this, 0));
        searchField.setOnClickListener(new HomeClickListener(this, 1));
        notificationButton.setOnClickListener(new HomeClickListener(this, 2));
        chatButton.setOnClickListener(new HomeClickListener(this, 3));
    }

    public final void loadHomeContent() {
        // Offline, this hides the category row, the feed and the refresh layout, shows a toast and
        // requests nothing. The refresh layout is made visible again on the next online call.
        if (!ApiClient.isNetworkAvailable(HomeActivity.this)) {
            categoryRecycler.setVisibility(View.GONE);
            feedRecycler.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            showToastRes(R.string.internet_connection_failed);
            return;
        }
        // Shown again when the screen comes back online; the lists show once their answers are in.
        refreshLayout.setVisibility(View.VISIBLE);

        // Each load starts the feed and the special ads over, so pages already shown are not
        // appended a second time when the screen comes back.
        feedItems.clear();
        mainListItems.clear();
        page = 1;
        endReached = false;
        isLoading = false;

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        categoryRecycler.setLayoutManager(layoutManager);
        categoryRecycler.setNestedScrollingEnabled(true);

        ApiClient.getInstance().getService()
                .getCategoryMain()
                .enqueue(new HomeCallback(this, 4));

        // The notification count is asked for only when the user is logged in; otherwise the badge
        // is hidden.
        if (isLogin) {
            if (ApiClient.isNetworkAvailable(HomeActivity.this)) {

                ApiClient.getInstance().getService()
                        .getMyNotificationCount(userId, userMobile, userConfirm, true)
                        .enqueue(new HomeCallback(this, 3));

            } else {

                showToastRes(R.string.internet_connection_failed);

            }
        } else {
            notifyView.setVisibility(View.GONE);
        }

        LinearLayoutManager mainListLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        mainListRecycler.setLayoutManager(mainListLayoutManager);
        mainListRecycler.setNestedScrollingEnabled(true);

        // A new adapter is made on every call, bound to the just-cleared mainListItems, and passed
        // to the special-ads callback.
        MainListAdapter mainAdapter = new MainListAdapter(this, mainListItems);
        mainListRecycler.setAdapter(mainAdapter);

        ApiClient.getInstance().getService()
                .getSpecialAds()
                .enqueue(new DispatchHolder(22, this, mainAdapter, false));

        // The location code picks the feed filter. Exactly IR sends the country only, a code
        // starting with IR. sends country and state, and anything else sends all three. For
        // example, IR.x gives loadFeed(countryCode, stateCode, "").
        if (locationCode.equals("IR")) {
            loadFeed(countryCode, "", "");
        } else if (locationCode.startsWith("IR.")) {
            loadFeed(countryCode, stateCode, "");
        } else {
            loadFeed(countryCode, stateCode, cityCode);
        }
    }

    /**
     * Rebuilds the vertical feed list with a new MainListAdapter over feedItems. It makes a
     * ToastHolder, built with the layout manager and the three codes, the outer scroll listener.
     * It then requests the current page of latest ads for those codes, and HomeCallback built with
     * 0 handles the answer.
     */
    public final void loadFeed(String countryCode, String stateCode, String cityCode) {
        LinearLayoutManager feedLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        feedRecycler.setLayoutManager(feedLayoutManager);
        feedRecycler.setNestedScrollingEnabled(true);

        feedAdapter = new MainListAdapter(this, feedItems);
        feedRecycler.setAdapter(feedAdapter);

        // This replaces any earlier scroll listener on homeScroll, so only the newest feed's
        // listener is active.
        homeScroll.setOnScrollChangeListener(
                new ToastHolder(
                        this,
                        feedLayoutManager,
                        countryCode,
                        stateCode,
                        cityCode,
                        5));

        ApiClient.getInstance().getService()
                .getLatestAdsPage(countryCode, stateCode, cityCode, page)
                .enqueue(new HomeCallback(this, 0));
    }

    /**
     * Rereads the location, state and city codes from preferences. The country code keeps the
     * value read in onCreate.
     */
    public final void loadLocation() {
        locationCode = prefs.getString("location_code", "IR");
        stateCode = prefs.getString("state_code", "");
        cityCode = prefs.getString("city_code", "");
        // The lists follow the place that the label shows.
        loadHomeContent();
        // The label for the IR case is set directly. State and city names are fetched instead, and
        // their callbacks receive the location button and the search field.
        if (locationCode.equals("IR")) {
            locationButton.setText("\u0647\u0645\u0647\u0654 \u0627\u06cc\u0631\u0627\u0646");
        } else if (locationCode.startsWith("IR.")) {
            ApiClient.getInstance().getService()
                    .getStateName(locationCode).enqueue(new DispatchHolder(locationButton, 24, searchField));
        } else {
            ApiClient.getInstance().getService()
                    .getCityName(locationCode).enqueue(new CallbackDispatcher(locationButton, 25, searchField));
        }
    }

    /**
     * Switches the open sheet to the state list. It sets the title, clears awaitingCity, shows the
     * state header and container with a slide-up animation and hides the city parts. It then
     * requests the states of IR, handled by HomeCategoryCallback with the sheet and 0. It uses
     * pickerTitle, the headers, both containers, stateRecycler and popularCityRecycler, none of
     * which onCreate assigns, so they must be set before this runs.
     */
    public final void showStatePicker(BottomSheetDialog bottomSheetDialog) {

        pickerTitle.setText("انتخاب استان");
        awaitingCity = false;

        cityHeader.setVisibility(View.GONE);
        stateHeader.setVisibility(View.VISIBLE);

        cityContainer.setVisibility(View.GONE);

        stateContainer.setVisibility(View.VISIBLE);

        Animation slidUp = AnimationUtils.loadAnimation(this, R.anim.slid_up);
        stateContainer.startAnimation(slidUp);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        stateRecycler.setLayoutManager(layoutManager);
        stateRecycler.setNestedScrollingEnabled(false);

        // The popular-city row's container, which HomeCategoryCallback hides when there are none.
        popularCitySection = (View) popularCityRecycler.getParent();

        ApiClient.getInstance().getService()
                .getStateByCountryCode("IR")
                .enqueue(new HomeCategoryCallback(this, bottomSheetDialog, 0));

    }

    @Override
    public final void onResume() {

        super.onResume();

        // This runs after onCreate and on every return to this screen, so every list except the
        // slider reloads each time.
        loadLocation();

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The result is only logged.
        if (requestCode == 112) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("body", "granted");
            } else {
                Log.d("permission", "denied");
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Exiting needs two presses within 2000 ms. A press at 10000 ms stores that time. A second
        // press at 11500 ms gives 12000 > 11500 and finishes this activity and those below it in
        // the task. A press at 12500 ms only shows the toast again and restarts the window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finishAffinity();
        } else {
            showToastRes(R.string.message_exit);
        }
        lastBackPressTime = System.currentTimeMillis();
    }

}
