/*
 * Shows the main categories as a vertical list. onCreate sets up the screen and top bar, puts a
 * vertical layout manager on the list and asks the API for the main categories. ActivityCallback,
 * built with 3 and this activity, handles the answer. No adapter is attached here before the
 * request is sent.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.listeners.ActivityCallback;


import app.base.BaseActivity;

public class MainCategoryActivity extends BaseActivity {

  public RecyclerView categoryRecycler;
  public ShimmerFrameLayout shimmerLayout;

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_category);
    setRtlLayout();
    setLightStatusBar();

    highlightTab("home");

    setupTopBar("\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc");

    NestedScrollView scrollView = findViewById(R.id.scroll_view_id);
    categoryRecycler = findViewById(R.id.category_list_id);
    shimmerLayout = findViewById(R.id.category_shimmer_layout);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false);
    categoryRecycler.setLayoutManager(layoutManager);
    // Nested scrolling stays on, so the list takes part in the scrolling of the enclosing
    // NestedScrollView.
    categoryRecycler.setNestedScrollingEnabled(true);

    ApiClient.getInstance().getService()
        .getCategoryMain()
        .enqueue(new ActivityCallback(3, this));

  }

}
