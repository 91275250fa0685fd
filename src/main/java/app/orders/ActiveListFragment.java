/*
 * Shows the user's "active" entries from getMyAds as a paged list. onCreateView reads the user id,
 * mobile and confirm values from shared preferences, binds the views and starts the first page.
 * onResume then resets to page 1 and loads again on every resume. ActiveListCallback instances
 * handle scrolling, refreshing and responses by writing the public fields below, which are the
 * state the two classes share.
 */
package app.orders;

import app.network.ApiClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvaza.petroshop.R;

import androidx.fragment.app.Fragment;
import android.os.Bundle;

import app.adapters.MainListAdapter;


import app.base.BaseActivity;

import java.util.ArrayList;

public class ActiveListFragment extends Fragment {
    /**
     * The adapter is given this list, and callbacks add to it before calling notifyDataSetChanged,
     * so it stays one instance for the fragment's life.
     */
    public final ArrayList items = new ArrayList();
    public LinearLayout contentLayout;
    public LinearLayout emptyLayout;
    /**
     * Only the scroll listener sets this; responses and failures clear it.
     */
    public boolean loading = false;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    public ShimmerFrameLayout shimmerLayout;
    public SharedPreferences sharedPreferences;
    public TextView titleView;
    public MainListAdapter adapter;
    public String userId;
    public String userMobile;
    public String userConfirm;
    public LinearLayoutManager layoutManager;
    /**
     * 1-based number of the last page requested.
     */
    public int page = 1;
    /**
     * Set by an empty page; cleared by refresh and onResume.
     */
    public boolean reachedEnd = false;

    public final void loadItems() {
        if (ApiClient.isNetworkAvailable(getActivity())) {
            // An empty list marks a fresh start, so a new layout manager and adapter are built
            // around items; while items holds rows they are kept.
            if (this.items.isEmpty()) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                this.layoutManager = linearLayoutManager;
                this.recyclerView.setLayoutManager(linearLayoutManager);
                this.recyclerView.setNestedScrollingEnabled(true);
                this.adapter = new MainListAdapter(getActivity(), this.items);
                this.recyclerView.setAdapter(this.adapter);
            }
            // Installed again on each load; the new listener replaces the previous one.
            this.scrollView.setOnScrollChangeListener(new ActiveListCallback(this, 2));
            // Type 3 routes the answer to the callback's first-page branch.
            ApiClient.getInstance().getService().getMyAds(this.userId, this.userMobile, this.userConfirm, "active", this.page).enqueue(new ActiveListCallback(this, 3));
            return;
        }
        ((BaseActivity) requireActivity()).showToastRes(R.string.no_internet);
        // Without network the empty layout replaces the content and no request is sent.
        this.emptyLayout.setVisibility(View.VISIBLE);
        this.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.ads_tab, viewGroup, false);
        // Missing keys give empty strings, which are passed unchanged to getMyAds.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE);
        this.sharedPreferences = sharedPreferences;
        this.userId = sharedPreferences.getString("user_id", "");
        this.userMobile = this.sharedPreferences.getString("user_mobile", "");
        this.userConfirm = this.sharedPreferences.getString("user_confirm", "");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        this.scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmerLayout);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        this.emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
        this.titleView = (TextView) view.findViewById(R.id.titleView);
        // Must follow the findViewById calls, since loadItems uses recyclerView, scrollView and
        // both layouts.
        loadItems();
        this.refreshLayout.setOnRefreshListener(new ActiveListCallback(this, 0));
        ((BaseActivity) requireActivity()).applyRegularFont(this.titleView);
        this.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Replaces the type-0 listener set above, so type 1 is the one that handles swipes.
        this.refreshLayout.setOnRefreshListener(new ActiveListCallback(this, 1));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreateView, and starts again
        // from page 1 with items and flags cleared.
        if (ApiClient.isNetworkAvailable(getActivity())) {
            this.shimmerLayout.setVisibility(View.VISIBLE);
            this.shimmerLayout.startShimmer();
            this.reachedEnd = false;
            this.loading = false;
            this.items.clear();
            this.page = 1;
            loadItems();
            return;
        }
        ((BaseActivity) requireActivity()).showToastRes(R.string.no_internet);
    }
}
