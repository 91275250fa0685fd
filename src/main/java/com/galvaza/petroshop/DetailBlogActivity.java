/*
 * Shows one blog post whose id comes in the intent extra BLOG_ID. onCreate starts the refresh
 * spinner and hides the scroll view and app bar. It then sets up the web view that holds the post
 * body and posts a BlogLoadRunnable carrying this activity and the id. That runnable runs half a
 * second later on the current thread's looper.
 */
package com.galvaza.petroshop;

import tasks.BlogLoadRunnable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.base.BaseActivity;

public class DetailBlogActivity extends BaseActivity {

    public static final int NO_PAGE = 0;

    public NestedScrollView scrollView;
    public SwipeRefreshLayout swipeRefresh;
    public AppBarLayout appBar;
    public MaterialButton shareButton, backButton;
    public TextView titleView, dateView, authorView, viewCountView, subtitleView;
    public ImageView coverImage;
    public WebView contentWebView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_blog);

        setRtlLayout();

        setLightStatusBar();

        scrollView = findViewById(R.id.scroll_view_id);
        appBar = findViewById(R.id.appbar_id);

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);

        swipeRefresh.setColorSchemeResources(R.color.colorBlogButton);

        // The spinner runs while the content is hidden, as the only sign that loading is under
        // way.
        swipeRefresh.setRefreshing(true);

        scrollView.setVisibility(View.GONE);
        appBar.setVisibility(View.GONE);

        titleView = findViewById(R.id.title_bar);
        dateView = findViewById(R.id.date_id);
        authorView = findViewById(R.id.author);
        viewCountView = findViewById(R.id.view_count);
        coverImage = findViewById(R.id.img_cover);

        contentWebView = findViewById(R.id.content_id);
        WebSettings webSettings = contentWebView.getSettings();
        // With a WebViewClient set, links tapped in the body open inside this WebView rather than
        // in an outside browser.
        contentWebView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);

        // Get the intent that started this activity
        Intent intent = getIntent();

        if (intent != null) {

            // This is null when the extra is absent, and the null is passed on to the runnable
            // unchanged.
            String blogId = intent.getStringExtra("BLOG_ID"); // Retrieve the extra data from intent

            // A no-argument Handler binds to the looper of the calling thread, here the main
            // thread. The load therefore runs on the UI thread after 500 ms.
            new Handler().postDelayed(new BlogLoadRunnable(this, 4, blogId), 500); // 500ms delay

        }

        applyBoldFont(titleView);
        applyRegularFont(dateView);
        applyRegularFont(authorView);
        applyRegularFont(viewCountView);

    }

}
