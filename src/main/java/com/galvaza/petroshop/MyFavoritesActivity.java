/*
 * Shows the user's favorites as a paged list fetched by page number with the stored credentials.
 * FavoritesCallback, given this activity, is used in three modes: 0 as the pull-to-refresh
 * listener, 1 as the scroll listener and 2 as the response handler. currentPage, isLoading and
 * reachedEnd are public paging state. loadFavorites requests currentPage, and onResume resets the
 * page to 1 and isLoading to false before loading again.
 */
package com.galvaza.petroshop;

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

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.listeners.ContentAdapter;
import app.listeners.FavoritesCallback;


import app.base.BaseActivity;

public class MyFavoritesActivity extends BaseActivity {
   /**
    * currentPage starts at 1 and is sent with each request; onResume puts it back to 1.
    */
   public String userMobile, userId, userConfirm; public SharedPreferences prefs; public SwipeRefreshLayout refreshLayout; public RecyclerView favoritesList; public int currentPage = 1;
   /**
    * onResume clears isLoading, but it never resets reachedEnd.
    */
   public ContentAdapter favoritesAdapter; public LinearLayoutManager layoutManager; public boolean isLoading = false; public boolean reachedEnd = false;
   public NestedScrollView scrollView; public LinearLayout contentLayout, emptyLayout; public TextView emptyText; public ShimmerFrameLayout shimmerLayout;
   public final ArrayList favorites=new ArrayList<>();

    public final void loadFavorites() {
        if (ApiClient.isNetworkAvailable(this)) {
            // The adapter is created only while the list is empty, so loads that add items reuse
            // the adapter and the shared list object.
            if (favorites.isEmpty()) {
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                favoritesList.setLayoutManager(layoutManager);
                favoritesList.setNestedScrollingEnabled(true);
                favoritesAdapter = new ContentAdapter(5);
                favoritesAdapter.context = this;
                favoritesAdapter.items = favorites;
                // the stored location code is read here but its value is not used
                getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE).getString("location_code", "IR");
                favoritesList.setAdapter(favoritesAdapter);
            }
            // A new scroll listener is attached on every load and replaces the previous one.
            scrollView.setOnScrollChangeListener(new FavoritesCallback(this, 1));
            // Mode 2 marks this callback as the response handler, as opposed to modes 0 and 1 used
            // as listeners.
            ApiClient.getInstance().getService().getMyFavorites(userId, userMobile, userConfirm, currentPage).enqueue(new FavoritesCallback(this, 2));
        } else { showToastRes(R.string.no_internet); emptyLayout.setVisibility(View.VISIBLE); contentLayout.setVisibility(View.GONE); }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_favorites); setRtlLayout(); setLightStatusBar();highlightTab("account");setupTopBar(getString(R.string.favorites));
        prefs = getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE); userId = prefs.getString("user_id", ""); userMobile = prefs.getString("user_mobile", ""); userConfirm = prefs.getString("user_confirm", "");
        favoritesList = findViewById(R.id.favoritesList); refreshLayout = findViewById(R.id.refreshLayout);  scrollView = findViewById(R.id.scroll); refreshLayout.setColorSchemeResources(R.color.colorSelected); shimmerLayout = findViewById(R.id.favoritesShimmer); contentLayout = findViewById(R.id.favoritesContentLayout); emptyLayout = findViewById(R.id.favoritesEmptyLayout); emptyText = findViewById(R.id.favoritesEmptyText);
        // The refresh listener is attached right after the first load starts.
        loadFavorites(); refreshLayout.setOnRefreshListener(new FavoritesCallback(this, 0));
        applyRegularFont(emptyText);
    }

    /**
     * Only the page number and isLoading are reset; the list itself is kept. Because onResume
     * follows onCreate, the first page is requested twice when the screen opens.
     */
    @Override public final void onResume() { super.onResume(); isLoading = false; currentPage = 1; loadFavorites(); }
}
