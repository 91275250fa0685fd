/*
 * Shows a paged list of blog posts. onCreate binds the views and calls loadBlogs. On first use,
 * loadBlogs builds a vertical list whose adapter shares the items list, then asks the API for the
 * page held in page, ten posts at a time. The network answer, the outer scroll listener and the
 * pull-to-refresh listener are all BlogListCallback objects, each built with this activity and a
 * different integer. With no network, loadBlogs shows the error layout in place of the content and
 * sends nothing.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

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

import app.listeners.BlogListCallback;
import app.listeners.ContentAdapter;

import app.base.BaseActivity;

public class BlogActivity extends BaseActivity {

  public RecyclerView recyclerView;
  public NestedScrollView scrollView;
  public SwipeRefreshLayout swipeRefresh;
  public ShimmerFrameLayout shimmerLayout;
  public LinearLayout contentLayout, errorLayout;
  public TextView titleView;

  public LinearLayoutManager layoutManager;
  public ContentAdapter adapter;
  /**
   * Page number sent with each request; it starts at 1.
   */
  public int page = 1;
  /**
   * The adapter is given this same list by reference, so anything added here is what the adapter
   * holds.
   */
  public final ArrayList items = new ArrayList<>();

  public boolean loading = false;
  public boolean endReached = false;

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_blog);

    setRtlLayout();

    setLightStatusBar();

    highlightTab("account");

    setupTopBar(getString(R.string.dehpezeshki_blog));

    recyclerView = findViewById(R.id.blog_list_id);
    swipeRefresh = findViewById(R.id.swipe_refresh_layout);
    scrollView = findViewById(R.id.scroll_view_id);

    swipeRefresh.setColorSchemeResources(R.color.colorBlogButton);

    shimmerLayout = findViewById(R.id.shimmer_layout);

    contentLayout = findViewById(R.id.content_layout);

    errorLayout = findViewById(R.id.error_layout);

    // Initialize title view
    titleView = findViewById(R.id.main_title_id);

    //Refresh Layout w/ Blogs
    loadBlogs();
    // The refresh listener is set after the first load has started, so that first load comes from
    // onCreate and not from a pull gesture.
    swipeRefresh.setOnRefreshListener(new BlogListCallback(this, 0));

    applyRegularFont(titleView);

  }

  public final void loadBlogs() {

    if (!ApiClient.isNetworkAvailable(this)) {

      showToastRes(R.string.internet_connection_failed);
      errorLayout.setVisibility(View.VISIBLE);
      contentLayout.setVisibility(View.GONE);

      return;
    }

    // Only the first call, while no posts are held, builds the layout manager and adapter. Later
    // calls keep the same adapter, so earlier pages stay in the list.
    if (items.isEmpty()) {

      layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

      recyclerView.setLayoutManager(layoutManager);

      recyclerView.setNestedScrollingEnabled(true);

      adapter = new ContentAdapter(2);
      adapter.context = this;
      adapter.items = items;

      recyclerView.setAdapter(adapter);

    }

    // This is attached again on every call and replaces the previous scroll listener.
    scrollView.setOnScrollChangeListener(new BlogListCallback(this, 1));

    ApiClient.getInstance().getService()
        .getLatestBlogs(page, 10)
        .enqueue(new BlogListCallback(this, 2));

  }

}
