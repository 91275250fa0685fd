/*
 * Shows the user's orders under status "all", fetched a page at a time through getMyAds into a
 * RecyclerView inside a NestedScrollView. onCreateView reads the stored user id, mobile and
 * confirm values, binds the views and issues the first request. onResume resets the paging fields,
 * empties the list and reloads. loadOrders builds the adapter over the shared orders list when
 * that list is empty, registers an AllListCallback as scroll listener and enqueues the request for
 * the current page with another AllListCallback as the Retrofit callback. The public fields are
 * the state those callbacks read and change.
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

import app.adapters.MainListAdapter;
import app.base.BaseActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.fragment.app.Fragment;
import android.os.Bundle;

import java.util.ArrayList;
import com.galvaza.petroshop.R;

public class AllOrdersFragment extends Fragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public NestedScrollView scrollView;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout contentLayout, emptyLayout;
    public TextView statusText;

    public MainListAdapter ordersAdapter;
    /**
     * The adapter is built over this same list object, so clearing it or adding to it and then
     * calling notifyDataSetChanged changes what the RecyclerView shows.
     */
    public final ArrayList orders = new java.util.ArrayList<>();
    public int page = 1; // pagination starts at 1
    public boolean reachedEnd = false;
    public boolean isLoading = false;
    public LinearLayoutManager layoutManager;

    public SharedPreferences prefs;
    public String userId, userMobile, userConfirm;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ads_tab, container, false);

        // Keys that are missing read back as the empty-string defaults below and are passed to
        // getMyAds unchanged.
        prefs = getActivity().getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE);


        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");


        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        scrollView = view.findViewById(R.id.scrollView);
        shimmerLayout = view.findViewById(R.id.shimmerLayout);
        contentLayout = view.findViewById(R.id.contentLayout);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        statusText = view.findViewById(R.id.titleView);



        // First load
        loadOrders();

        // Pull to refresh
        swipeRefreshLayout.setOnRefreshListener(new AllListCallback(this, 0));

        ((BaseActivity) requireActivity()).applyRegularFont(statusText);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new AllListCallback(this, 1));

        return view;
    }



    @Override
    public final void onResume() {
        super.onResume();

        // Refresh data whenever the fragment comes back
        if (ApiClient.isNetworkAvailable(getActivity())) {
            // Show shimmer again
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();

            // Reset pagination
            reachedEnd = false;
            isLoading = false;
            orders.clear();
            page = 1;

            loadOrders();
        } else {
            ((BaseActivity) requireActivity()).showToastRes(R.string.no_internet);
        }
    }
    public final void loadOrders() {
        // When offline, no request is enqueued and the list already loaded is left untouched. The
        // empty layout simply takes the place of the content.
        if (!ApiClient.isNetworkAvailable(getActivity())) {
            ((BaseActivity) requireActivity()).showToastRes(R.string.no_internet);
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            return;
        }

        // If items are already present, the existing adapter and layout manager are kept and only
        // the request for the current page is made.
        if (orders.isEmpty()) {
            // vertical orientation
            layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(true);
            ordersAdapter = new MainListAdapter(getActivity(), orders);
            recyclerView.setAdapter(ordersAdapter);
        }

        // NestedScrollView keeps a single scroll-change listener, so each call to loadOrders
        // replaces the one registered before.
        scrollView.setOnScrollChangeListener(new AllListCallback(AllOrdersFragment.this, 2));



        // fetch orders from API
        ApiClient.getInstance().getService().getMyAds(userId, userMobile, userConfirm, "all", page).enqueue(new AllListCallback(this, 3));
    }

}
