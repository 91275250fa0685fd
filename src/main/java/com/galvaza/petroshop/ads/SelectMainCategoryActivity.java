/*
 * Shows the top-level categories to choose from. onCreate binds the list and its shimmer and calls
 * loadMainCategories. When online, that method gives the list a vertical layout and requests the
 * categories, and a SelectMainCategoryCallback handles the reply. A second such callback is the
 * pull-to-refresh listener. Offline, the list is hidden and a toast is shown.
 */
package com.galvaza.petroshop.ads;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvaza.petroshop.R;

import app.base.BaseActivity;
import app.callbacks.SelectMainCategoryCallback;
import app.network.ApiClient;

public class SelectMainCategoryActivity extends BaseActivity {

    public static final int CONSTANT_FLAG = 0;
    public RecyclerView categoryList;
    public ShimmerFrameLayout loadingShimmer;
    public SwipeRefreshLayout refreshLayout;

    public final void loadMainCategories() {
        if (ApiClient.isNetworkAvailable(this)) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            categoryList.setLayoutManager(layoutManager);
            categoryList.setNestedScrollingEnabled(true);

            ApiClient.getInstance().getService().getCategoryMain().enqueue(new SelectMainCategoryCallback(this));
        } else {
            // No request is made and only the list is hidden; the shimmer and refresh layout are
            // not touched here.
            categoryList.setVisibility(View.GONE);
            showToastRes(R.string.no_internet);  // پیام خطای اینترنت

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mainsub);
        setRtlLayout();
        setLightStatusBar();
        highlightTab("add");
        setupTopBar("انتخاب دسته بندی اصلی");
        NestedScrollView list = findViewById(R.id.main_scroll_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.black);
        categoryList = findViewById(R.id.list_main_category);
        loadingShimmer = findViewById(R.id.shimmer_main_category);
        loadMainCategories();
        refreshLayout.setOnRefreshListener(new SelectMainCategoryCallback(this));
    }
}
