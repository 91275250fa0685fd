/*
 * Runs paged loading of the "all" list for AllOrdersFragment, with type choosing whether an
 * instance acts as refresh listener, scroll listener or Retrofit callback. The shared state is the
 * fragment's page, isLoading, reachedEnd and orders fields, plus its adapter and layouts. A scroll
 * to the bottom raises page and sends a type-4 request. A refresh resets to page 1 and calls
 * loadOrders for a type-3 request. Answers append to orders and clear isLoading, and a failed
 * later page steps page back by one.
 */
package app.orders;

import app.network.ApiClient;

import retrofit2.Response;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.List;


import app.base.BaseActivity;

import com.galvaza.petroshop.R;

import retrofit2.Call;
import retrofit2.Callback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A fresh instance is made for every listener and request, so type never changes and only picks
 * the branch in each override.
 */
public final class AllListCallback implements NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener, Callback {
    // 0 and 1: refresh listeners, 2: scroll listener, 3: first page, 4: further pages
    public final int type;
    /**
     * Read and written field by field. Retrofit on Android delivers enqueued callbacks on the main
     * thread, the thread the listeners also run on.
     */
    public final AllOrdersFragment fragment;

    public AllListCallback(AllOrdersFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Handles responses for types 3 and 4. Only a successful response with a non-null body changes
     * orders. isLoading is cleared after every response so scrolling can request again. An empty
     * page sets reachedEnd, blocking scroll loading until a refresh.
     * A type-4 answer that comes after a refresh went back to page 1 is dropped, flags and all.
     */
    @Override
    public void onResponse(Call apiCall, Response apiResponse) {
        switch (this.type) {
            case 3:
                if (apiResponse.isSuccessful()) {
                    Object direct = apiResponse.body();
                    if (direct != null) {
                        // The raw Call forces this cast; a non-List body throws
                        // ClassCastException.
                        List res = (List) direct;
                        if (res.size() == 0) {
                            this.fragment.reachedEnd = true;
                            this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                            this.fragment.contentLayout.setVisibility(View.GONE);
                        } else {
                            this.fragment.contentLayout.setVisibility(View.VISIBLE);
                            this.fragment.emptyLayout.setVisibility(View.GONE);
                            this.fragment.shimmerLayout.stopShimmer();
                            this.fragment.shimmerLayout.setVisibility(View.GONE);
                            this.fragment.recyclerView.setVisibility(View.VISIBLE);
                            // Clearing at page 1 means a repeated first-page answer replaces the
                            // rows rather than doubling them.
                            if (this.fragment.page == 1) {
                                this.fragment.orders.clear();
                            }
                            this.fragment.orders.addAll(res);
                            this.fragment.ordersAdapter.notifyDataSetChanged();
                        }
                    }
                }
                this.fragment.isLoading = false;
                return;
            default:
                // A later page answered after a refresh went back to page 1 belongs to the old list.
                if (this.fragment.page == 1) return;
                // Example: page 2 was sent and its answer holds 20 orders. They are added after
                // page 1's rows and isLoading goes back to false.
                if (apiResponse.isSuccessful()) {
                    Object direct = apiResponse.body();
                    if (direct != null) {
                        List res = (List) direct;
                        // An empty later page only stops further scroll loading; the list already
                        // shown is kept.
                        if (res.size() == 0) {
                            this.fragment.reachedEnd = true;
                        } else {
                            if (this.fragment.page == 1) {
                                this.fragment.orders.clear();
                            }
                            this.fragment.orders.addAll(res);
                            this.fragment.ordersAdapter.notifyDataSetChanged();
                        }
                    }
                }
                this.fragment.isLoading = false;
                return;
        }
    }

    @Override
    public void onFailure(Call apiCall, Throwable th) {
        switch (this.type) {
            // A failed first page leaves page at 1 and shows the empty layout until a refresh
            // tries again.
            case 3:
                ((BaseActivity) this.fragment.requireActivity()).showToastRes(R.string.unspecified_error);
                this.fragment.isLoading = false;
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                this.fragment.contentLayout.setVisibility(View.GONE);
                return;
            default:
                ((BaseActivity) this.fragment.requireActivity()).showToastRes(R.string.unspecified_error);
                this.fragment.isLoading = false;
                // Reverses the increment from onScrollChange: a failed page 4 puts page back at 3,
                // so the next scroll requests 4 again.
                this.fragment.page--;
                return;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires only when fully scrolled down, at scrollY equal to the child's height minus the
        // view's. For example, 3000 px content in a 1200 px view fires at 1800.
        if (scrollY == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            AllOrdersFragment allOrdersFragment = this.fragment;
            int childCount = allOrdersFragment.layoutManager.getChildCount();
            int itemCount = allOrdersFragment.layoutManager.getItemCount();
            int lastVisiblePosition = allOrdersFragment.layoutManager.findLastVisibleItemPosition();
            // A lastVisiblePosition of -1 means no row is laid out and blocks the request. With 8
            // attached rows, last visible 7 and 8 items, 15 >= 8 passes.
            if (!allOrdersFragment.isLoading && !allOrdersFragment.reachedEnd && childCount + lastVisiblePosition >= itemCount && lastVisiblePosition >= 0) {
                // Raised before the network check and lowered when there is none, so page matches
                // the last request sent.
                allOrdersFragment.page++;
                String userId = allOrdersFragment.userId;
                String userMobile = allOrdersFragment.userMobile;
                String userConfirm = allOrdersFragment.userConfirm;
                if (ApiClient.isNetworkAvailable(allOrdersFragment.getActivity())) {
                    // Set before enqueue so repeated bottom events send nothing until the answer
                    // or failure clears it.
                    allOrdersFragment.isLoading = true;
                    ApiClient.getInstance().getService().getMyAds(userId, userMobile, userConfirm, "all", allOrdersFragment.page).enqueue(new AllListCallback(allOrdersFragment, 4));
                    return;
                }
                ((BaseActivity) allOrdersFragment.requireActivity()).showToastRes(R.string.no_internet);
                allOrdersFragment.page--;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Both cases do the same reset. Flags are cleared and page set to 1 before loadOrders so
        // the first page is requested, and orders is emptied first.
        switch (this.type) {
            case 0:
                AllOrdersFragment allOrdersFragment = this.fragment;
                if (ApiClient.isNetworkAvailable(allOrdersFragment.getActivity())) {
                    allOrdersFragment.shimmerLayout.setVisibility(View.VISIBLE);
                    allOrdersFragment.shimmerLayout.startShimmer();
                    allOrdersFragment.reachedEnd = false;
                    allOrdersFragment.isLoading = false;
                    allOrdersFragment.orders.clear();
                    allOrdersFragment.page = 1;
                    allOrdersFragment.loadOrders();
                } else {
                    ((BaseActivity) allOrdersFragment.requireActivity()).showToastRes(R.string.no_internet);
                }
                // Stops the swipe spinner right away, with or without a request; the shimmer
                // stands in while loading.
                allOrdersFragment.swipeRefreshLayout.setRefreshing(false);
                return;
            default:
                AllOrdersFragment allOrdersFragment2 = this.fragment;
                if (ApiClient.isNetworkAvailable(allOrdersFragment2.getActivity())) {
                    allOrdersFragment2.shimmerLayout.setVisibility(View.VISIBLE);
                    allOrdersFragment2.shimmerLayout.startShimmer();
                    allOrdersFragment2.reachedEnd = false;
                    allOrdersFragment2.isLoading = false;
                    allOrdersFragment2.orders.clear();
                    allOrdersFragment2.page = 1;
                    allOrdersFragment2.loadOrders();
                } else {
                    ((BaseActivity) allOrdersFragment2.requireActivity()).showToastRes(R.string.no_internet);
                }
                allOrdersFragment2.swipeRefreshLayout.setRefreshing(false);
                return;
        }
    }
}
