/*
 * Lists the user's expired orders, one page at a time. onCreateView reads the stored user id,
 * mobile and confirm values, binds the views and makes the first request. onResume and
 * pull-to-refresh clear the list, set page back to 1 and call loadOrders again. loadOrders creates
 * the adapter when the list is empty, registers an ExpiredOrdersListener in mode 2 for scrolling
 * and enqueues the request with one in mode 3. Those listeners read and write the public page,
 * reachedEnd, isLoading and view fields directly, so these fields are this screen's shared state.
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

/**
 * One order tab. It requests getMyAds with status "expire" and fetches further pages through
 * ExpiredOrdersListener mode 2 as the scroll view reaches its bottom.
 */
public class ExpiredOrdersFragment extends Fragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public NestedScrollView scrollView;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout contentLayout, emptyLayout;
    public TextView statusText;

    public MainListAdapter ordersAdapter;
    /**
     * This list is passed to the adapter in loadOrders. ExpiredOrdersListener appends pages to it and
     * then calls notifyDataSetChanged.
     */
    public final ArrayList orders = new java.util.ArrayList<>();
    /**
     * The scroll listener increments page before each further request. It decrements it again when
     * the device is offline or the request fails, so page holds the number of the last page
     * actually asked for.
     */
    public int page = 1; // pagination starts at 1
    /**
     * ExpiredOrdersListener sets this when a page comes back empty, and while it is true the
     * scroll listener asks for nothing more. onResume and refresh set it back to false.
     */
    public boolean reachedEnd = false;
    /**
     * True from the moment a scroll-triggered request is enqueued until its response or failure
     * arrives. This keeps a second bottom-of-scroll event from asking for the same page again.
     */
    public boolean isLoading = false;
    public LinearLayoutManager layoutManager;

    public SharedPreferences prefs;
    public String userId, userMobile, userConfirm;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ads_tab, container, false);

        // Missing keys fall back to the empty-string defaults below, and those values go to
        // getMyAds as they are.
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
        swipeRefreshLayout.setOnRefreshListener(new ExpiredOrdersListener(this, 0));

        ((BaseActivity) requireActivity()).applyRegularFont(statusText);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Mode 1 takes the default branch of ExpiredOrdersListener.onRefresh, which resets paging
        // and calls loadOrders exactly as mode 0 does.
        swipeRefreshLayout.setOnRefreshListener(new ExpiredOrdersListener(this, 1));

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
            // With the list emptied, loadOrders rebuilds the adapter, and the mode 3 response for
            // page 1 starts from nothing.
            orders.clear();
            page = 1;

            loadOrders();
        } else {
            ((BaseActivity) requireActivity()).showToastRes(R.string.no_internet);
        }
    }
    public final void loadOrders() {
        if (!ApiClient.isNetworkAvailable(getActivity())) {
            ((BaseActivity) requireActivity()).showToastRes(R.string.no_internet);
            emptyLayout.setVisibility(View.VISIBLE);
            // When offline, no request is enqueued and whatever was loaded stays hidden behind the
            // empty layout until a later load succeeds.
            contentLayout.setVisibility(View.GONE);

            return;
        }

        // A call made while items are still in the list keeps the current adapter and only
        // requests the current page.
        if (orders.isEmpty()) {
            // vertical orientation
            layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(true);
            ordersAdapter = new MainListAdapter(getActivity(), orders);
            recyclerView.setAdapter(ordersAdapter);
        }

        // NestedScrollView holds one scroll-change listener, so this replaces any registered by an
        // earlier loadOrders call.
        scrollView.setOnScrollChangeListener(new ExpiredOrdersListener(ExpiredOrdersFragment.this, 2));



        // fetch orders from API
        ApiClient.getInstance().getService().getMyAds(userId, userMobile, userConfirm, "expire", page).enqueue(new ExpiredOrdersListener(this, 3));
    }

}
