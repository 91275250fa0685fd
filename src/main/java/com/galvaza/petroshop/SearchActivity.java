/*
 * Builds the ad-search home screen. It has a text search box, a sideways row of past searches read
 * from a local database, and up to three sideways rows of latest ads for the saved city, state and
 * whole country. onCreate reads the saved location codes, binds the views and wires the listeners,
 * then calls refreshData and refreshHistory. refreshData picks the level from locationCode and
 * sends asynchronous requests whose responses go to SearchResultHandler instances holding this
 * activity, which is why the fields are public. refreshHistory fills the list behind the history
 * adapter, so it must run only after that list and adapter exist.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.listeners.ContentAdapter;
import app.listeners.MultiTextWatcher;
import app.listeners.SearchClickListener;
import app.listeners.SearchEditorActionListener;
import app.listeners.SearchResultHandler;


import app.base.BaseActivity;
import app.base.SearchHistoryDbHelper;

public class SearchActivity extends BaseActivity {

    // <editor-fold desc="ثابت‌ها">
    private static final int LATEST_LIMIT = 5;
    // </editor-fold>

    // <editor-fold desc="کامپوننت‌های UI">
    public TextView titleView;                          // عنوان صفحه
    public TextView cityAdsTitle;
    public TextView countryAdsTitle;
    public TextView stateAdsTitle;

    public MaterialButton searchButton, nearbyButton, filterButton; // دکمه‌های جستجو/نزدیکی/فیلتر
    public EditText searchInput;                        // باکس جستجوی متنی
    public RecyclerView cityAdsList, stateAdsList, countryAdsList, searchResults; // رکیکلرها
    public ShimmerFrameLayout cityAdsShimmer, stateAdsShimmer, countryAdsShimmer; // شیمر بارگذاری
    public SwipeRefreshLayout refreshLayout;            // پول‌تو‌ریفرش

    public RelativeLayout cityAdsPanel, countryAdsPanel, stateAdsPanel, resultsPanel; // پنل‌ها
    public LinearLayout headerBar;                      // هدر
    // </editor-fold>

    // <editor-fold desc="تنظیمات و دیتابیس">
    public SharedPreferences prefs;                     // ترجیحات
    public SearchHistoryDbHelper historyStore;          // تاریخچه جستجو
    public ArrayList resultItems;                       // آیتم‌های نمایش
    public ContentAdapter resultAdapter;                // آداپتر رکیکلر

    // کدهای جغرافیایی
    public String locationCode, countryCode, stateCode, cityCode;
    // </editor-fold>

    // <editor-fold desc="مراحل چرخه حیات">
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ux_screen_search);
        setRtlLayout();
        setLightStatusBar();
        highlightTab("home"); // فعال‌سازی تب خانه

        // ترجیحات کاربر
        prefs = getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE);
        // locationCode sets the level in refreshData: exactly "IR" is the country level, anything
        // starting with "IR." is a state, and any other value is a city. With nothing saved,
        // locationCode and countryCode both fall back to "IR", which gives the country level.
        locationCode = prefs.getString("location_code", "IR");
        countryCode   = prefs.getString("country_code", "IR");
        // An empty default means no state or city is chosen; stateCode is sent only on the state
        // and city levels, and cityCode only on the city level.
        stateCode     = prefs.getString("state_code", "");
        cityCode      = prefs.getString("city_code", "");

        // اتصال ویجت‌ها
        searchInput       = findViewById(R.id.edt_search_content);
        searchButton      = findViewById(R.id.btn_search);
        nearbyButton      = findViewById(R.id.btn_search_nearby);
        filterButton      = findViewById(R.id.btn_filter_search);

        cityAdsList       = findViewById(R.id.list_latest_ads);
        searchResults     = findViewById(R.id.list_search_history);
        stateAdsList      = findViewById(R.id.list_all_cities);
        countryAdsList    = findViewById(R.id.list_latest_city);

        refreshLayout     = findViewById(R.id.pull_to_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);

        NestedScrollView container = findViewById(R.id.nested_scroll_view);

        cityAdsShimmer    = findViewById(R.id.loading_latest_ads);
        stateAdsShimmer   = findViewById(R.id.loading_all_cities);
        countryAdsShimmer = findViewById(R.id.loading_latest_city);

        headerBar         = findViewById(R.id.layout_header_search);
        resultsPanel      = findViewById(R.id.search_results_container);
        titleView         = findViewById(R.id.txt_header_search);

        cityAdsPanel      = findViewById(R.id.container_region);
        // The state row sits in container_country and the country row in container_state.
        stateAdsPanel     = findViewById(R.id.container_country);
        countryAdsPanel   = findViewById(R.id.container_state);
        cityAdsTitle      = findViewById(R.id.txt_search_subheader);
        stateAdsTitle     = findViewById(R.id.txt_location_hierarchy);
        countryAdsTitle   = findViewById(R.id.txt_section_heading);

        // تنظیم ریفرش
        refreshLayout.setOnRefreshListener(new SearchResultHandler(this, 2));

        // رویدادها
        searchButton.setOnClickListener(new SearchClickListener(this, 0)); // جستجو
        // مقداردهی اولیه داشبورد بخش‌ها
        refreshData();

        // پایگاه‌داده تاریخچه جستجو
        historyStore = new SearchHistoryDbHelper(this);

        // لیست نتایج (تاریخچه جستجو)
        resultItems    = new ArrayList<>();
        // The adapter's context and items are assigned as fields, and items is this same
        // resultItems instance, so refreshHistory updates the row by editing the list and
        // notifying the adapter.
        resultAdapter  = new ContentAdapter(8);
        resultAdapter.context = this;
        resultAdapter.items   = resultItems;
        // Horizontal and not reversed, so past searches scroll sideways in one row.
        LinearLayoutManager lm = new LinearLayoutManager(SearchActivity.this, RecyclerView.HORIZONTAL, false);
        searchResults.setLayoutManager(lm);
        searchResults.setNestedScrollingEnabled(true);
        searchResults.setAdapter(resultAdapter);

        // مدیریت تغییر متن ورودی جستجو
        searchInput.addTextChangedListener(new MultiTextWatcher(2, this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        // جستجوی نزدیکی و صفحه فیلترها
        nearbyButton.setOnClickListener(new SearchClickListener(this, 1));
        filterButton.setOnClickListener(new SearchClickListener(this, 2));

        // بارگذاری تاریخچه
        refreshHistory();

        // اعمال فونت
        applyRegularFont(searchInput);
        applyBoldFont(titleView);
        applyRegularFont(cityAdsTitle);
        applyRegularFont(stateAdsTitle);
        applyRegularFont(countryAdsTitle);
    }
    // </editor-fold>

    // <editor-fold desc="بارگذاری/رفرش">
    // تعیین داشبورد بر اساس سطح انتخابی کاربر (ایران/استان/شهر)
    public final void refreshData() {
        // When offline, the three ad rows and the refresh wrapper are hidden and a connection
        // error is shown. No request is sent.
        if (!ApiClient.isNetworkAvailable(this)) {
            // عدم اتصال ⇒ پنهان‌سازی بخش‌ها
            cityAdsList.setVisibility(View.GONE);
            stateAdsList.setVisibility(View.GONE);
            countryAdsList.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            showToastRes(R.string.err_connection);
            return;
        }

        // هینت بر اساس LocationCode
        searchInput       = findViewById(R.id.edt_search_content);
        applyRegularFont(searchInput);
        // Only the country level sets the hint in this method: the localized search text plus a
        // fixed suffix. For a state or city, a name request keyed on locationCode itself is sent,
        // while the panel branch below looks names up with stateCode and cityCode.
        if (locationCode.equals("IR")) {
            searchInput.setHint(getString(R.string.txt_search_ads) + " \u0647\u0645\u0647\u0654 \u0627\u06cc\u0631\u0627\u0646");
        } else if (locationCode.startsWith("IR.")) {
            // استان
            ApiClient.getInstance().getService()
                    .getStateName(locationCode)
                    .enqueue(new SearchResultHandler(this, 6));
        } else {
            // شهر
            ApiClient.getInstance().getService()
                    .getCityName(locationCode)
                    .enqueue(new SearchResultHandler(this, 7));
        }

        // تعیین نمایش پنل‌ها
        if (locationCode.equals("IR")) {
            // سطح ایران
            cityAdsPanel.setVisibility(View.GONE);
            // The city and state panels are both hidden, so on the country level only the country
            // row is requested.
            stateAdsPanel.setVisibility(View.GONE);
            countryAdsTitle.setText(getString(R.string.txt_nearby_search) + " در همه ایران");
            loadCountryAds(countryCode);
        } else if (locationCode.startsWith("IR.")) {
            // سطح استان
            cityAdsPanel.setVisibility(View.GONE);
            // On the state level, the state name is fetched with stateCode under handler number 0,
            // which the city level below also uses for the state name. Then the state and country
            // rows are loaded, and the city panel stays hidden.
            ApiClient.getInstance().getService()
                    .getStateName(stateCode)
                    .enqueue(new SearchResultHandler(this, 0));
            // countryAdsTitle gets the same text on all three levels.
            countryAdsTitle.setText(getString(R.string.txt_nearby_search) + " در همه ایران");
            loadStateAds(countryCode, stateCode);
            loadCountryAds(countryCode);
        } else {
            // سطح شهر
            ApiClient.getInstance().getService()
                    .getCityName(cityCode)
                    .enqueue(new SearchResultHandler(this, 1));
            ApiClient.getInstance().getService()
                    .getStateName(stateCode)
                    .enqueue(new SearchResultHandler(this, 0));
            countryAdsTitle.setText(getString(R.string.txt_nearby_search) + " در همه ایران");

            // cityAdsList gets a layout manager only here, because this is the only level that
            // requests its data.
            RecyclerView.LayoutManager lm = new LinearLayoutManager(SearchActivity.this, RecyclerView.HORIZONTAL, false);
            cityAdsList.setLayoutManager(lm);
            cityAdsList.setNestedScrollingEnabled(true);

            // Only this request carries a city code. The state and country loaders pass empty
            // strings for the levels they leave out.
            ApiClient.getInstance().getService()
                    .getLatestAds(countryCode, stateCode, cityCode,
                            Boolean.TRUE, LATEST_LIMIT)
                    .enqueue(new SearchResultHandler(this, 3));

            // These requests are queued one after another, but their responses can arrive in any
            // order. Each row's answer comes back through its own handler number: 3 for the city
            // row, 4 for the state row and 5 for the country row.
            loadStateAds(countryCode, stateCode);
            loadCountryAds(countryCode);
        }
    }

    // بارگذاری آخرین آگهی‌های سطح کشور (ردیف افقی)
    public final void loadCountryAds(String country) {
        // A new horizontal layout manager is installed on every call, so each refresh replaces the
        // previous one before the request goes out.
        RecyclerView.LayoutManager lm = new LinearLayoutManager(SearchActivity.this, RecyclerView.HORIZONTAL, false);
        countryAdsList.setLayoutManager(lm);
        countryAdsList.setNestedScrollingEnabled(true);

        // Only the country code is given. State and city go as empty strings, the same values the
        // preferences default to when nothing is chosen.
        ApiClient.getInstance().getService()
                .getLatestAds(country, "", "", true, LATEST_LIMIT)
                .enqueue(new SearchResultHandler(this, 5));
    }

    // بارگذاری آخرین آگهی‌های سطح استان (ردیف افقی)
    public final void loadStateAds(String country, String state) {
        RecyclerView.LayoutManager lm = new LinearLayoutManager(SearchActivity.this, RecyclerView.HORIZONTAL, false);
        stateAdsList.setLayoutManager(lm);
        stateAdsList.setNestedScrollingEnabled(true);

        // Same setup as loadCountryAds, except the state code is passed and only the city goes
        // empty.
        ApiClient.getInstance().getService()
                .getLatestAds(country, state, "", true, LATEST_LIMIT)
                .enqueue(new SearchResultHandler(this, 4));
    }

    // بارگذاری تاریخچه جستجو از دیتابیس
    public final void refreshHistory() {
        // A new helper replaces the one from onCreate on each call. The history is read once to
        // decide the panel's visibility and again to fill the list.
        historyStore = new SearchHistoryDbHelper(this);
        // An empty history hides the whole results panel, so the row never shows as an empty
        // strip.
        if (historyStore.getSearchHistory().isEmpty()) {
            resultsPanel.setVisibility(View.GONE);
        } else {
            resultsPanel.setVisibility(View.VISIBLE);
        }
        // Clearing before addAll keeps repeated calls from doubling the entries, and
        // notifyDataSetChanged then redraws the whole row.
        resultItems.clear();
        resultItems.addAll(historyStore.getSearchHistory());
        resultAdapter.notifyDataSetChanged();
    }
    // </editor-fold>
}
