/*
 * Loads rejected orders for RejectedOrdersFragment, serving as its pull-to-refresh listener, its
 * scroll listener and its Retrofit callback, with the fixed switchingField picking the behaviour.
 * Refresh resets the fragment's page, reachedEnd, isLoading and orders, then calls loadOrders on
 * it. The mode 3 response fills the first page or shows the empty layout. Reaching the bottom of
 * the scroll view requests the next "rejected" page with a mode 4 callback that appends the
 * results. isLoading keeps requests from overlapping, reachedEnd stops paging once a page is
 * empty, and page is rolled back on failure.
 */
package app.orders;

import app.network.ApiClient;

import retrofit2.Response;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import com.galvaza.petroshop.R;

/**
 * Callback bound to RejectedOrdersFragment. switchingField selects the role: 0 and 1 for
 * pull-to-refresh, 2 for the scroll listener, 3 for the first-page response, and 4 for pages
 * fetched on scroll. In onResponse and onFailure, any value other than 3 takes the default branch.
 */
public final class RejectedOrdersListener implements NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener, Callback {
    /**
     * This field is final, so one instance has one role. A new mode 4 instance is made for each
     * page requested on scroll.
     */
    public final int switchingField;
    public final RejectedOrdersFragment fragment;

    public RejectedOrdersListener(RejectedOrdersFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call apiCall, Response apiResponse) {
        switch (switchingField) {
            case 3:
                // If isSuccessful() fails or the body is null, nothing changes except
                // isLoading below.
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    List newItems = (List) apiResponse.body();

                    // Nothing came back for the first page, so the empty layout is shown and
                    // reachedEnd prevents scroll requests.
                    if (newItems.size() == 0) {
                        this.fragment.reachedEnd = true;

                        this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                        this.fragment.contentLayout.setVisibility(View.GONE);
                    } else {
                        this.fragment.contentLayout.setVisibility(View.VISIBLE);
                        this.fragment.emptyLayout.setVisibility(View.GONE);
                        this.fragment.shimmerLayout.stopShimmer();
                        this.fragment.shimmerLayout.setVisibility(View.GONE);

                        this.fragment.recyclerView.setVisibility(View.VISIBLE);

                        // At page 1, leftover items are removed before the new page is added, so
                        // nothing is listed twice.
                        if (this.fragment.page == 1) {
                            this.fragment.orders.clear();
                        }

                        this.fragment.orders.addAll(newItems);
                        this.fragment.ordersAdapter.notifyDataSetChanged();
                    }
                }
                // Cleared even when the status is unsuccessful or the body is null, which keeps
                // later scroll requests possible.
                this.fragment.isLoading = false;
                break;
            default:
                // A later page answered after a refresh went back to page 1 belongs to the old list.
                if (this.fragment.page == 1) break;
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    List newItems = (List) apiResponse.body();
                    // An empty later page ends paging. For example, if page 5 returns [],
                    // reachedEnd is set and page stays at 5 until a refresh resets it.
                    if (newItems.size() == 0) {
                        this.fragment.reachedEnd = true;
                    } else {
                        if (this.fragment.page == 1) {
                            this.fragment.orders.clear();
                        }

                        this.fragment.orders.addAll(newItems);
                        this.fragment.ordersAdapter.notifyDataSetChanged();
                    }
                }
                // This clears the flag that onScrollChange set, so the next time the view reaches
                // the bottom it can fetch page + 1.
                this.fragment.isLoading = false;
                break;
        }
    }

    @Override
    public void onFailure(Call apiCall, Throwable throwable) {
        switch (switchingField) {
            case 3:
                ((BaseActivity) this.fragment.requireActivity()).showToastRes(R.string.unspecified_error);
                this.fragment.isLoading = false;

                // The first request made no change to page, so there is nothing to undo. The empty
                // layout is shown in place of the content.
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                this.fragment.contentLayout.setVisibility(View.GONE);
                break;
            default:
                ((BaseActivity) this.fragment.requireActivity()).showToastRes(R.string.unspecified_error);
                this.fragment.isLoading = false;

                // Undoes the increment made in onScrollChange. For example, if page 3 fails, page
                // drops to 2, and the next time the view reaches the bottom it requests 3 again.
                this.fragment.page--;
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Passes only at the exact bottom, where scrollY equals the child's height minus the
        // viewport's. For example, 2000 px of content in a 1500 px view passes at scrollY 500.
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            int childCount = this.fragment.layoutManager.getChildCount();
            int itemCount = this.fragment.layoutManager.getItemCount();
            int lastVisibleItem = this.fragment.layoutManager.findLastVisibleItemPosition();

            // A lastVisibleItem of -1 means no row is laid out. With 12 items, 5 children and last
            // visible position 11, the sum 11 + 5 >= 12 passes.
            if (!this.fragment.isLoading && !this.fragment.reachedEnd && (lastVisibleItem + childCount) >= itemCount && lastVisibleItem >= 0) {
                // Incremented before the network check so the request uses the next page. The
                // offline branch reverses it.
                this.fragment.page++;

                String userId = this.fragment.userId;

                String userMobile = this.fragment.userMobile;

                String userConfirm = this.fragment.userConfirm;

                if (!ApiClient.isNetworkAvailable(this.fragment.getActivity())) {
                    ((BaseActivity) this.fragment.requireActivity()).showToastRes(R.string.no_internet);

                    this.fragment.page--;
                } else {
                    // Set before enqueueing so that scroll events during the request fail the
                    // isLoading test.
                    this.fragment.isLoading = true;
                    ApiClient.getInstance().getService().getMyAds(userId, userMobile, userConfirm, "rejected", this.fragment.page).enqueue(new RejectedOrdersListener(this.fragment, 4));
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        switch (switchingField) {
            case 0:
                if (ApiClient.isNetworkAvailable(this.fragment.getActivity())) {
                    this.fragment.shimmerLayout.setVisibility(View.VISIBLE);
                    this.fragment.shimmerLayout.startShimmer();

                    this.fragment.reachedEnd = false;
                    this.fragment.isLoading = false;
                    this.fragment.orders.clear();
                    this.fragment.page = 1;

                    this.fragment.loadOrders();
                } else {
                    ((BaseActivity) this.fragment.requireActivity()).showToastRes(R.string.no_internet);
                }
                // The call is asynchronous, so the spinner is hidden right after loadOrders
                // returns. The shimmer shown above marks the load in progress.
                this.fragment.swipeRefreshLayout.setRefreshing(false);
                break;
            default:
                if (ApiClient.isNetworkAvailable(this.fragment.getActivity())) {
                    this.fragment.shimmerLayout.setVisibility(View.VISIBLE);
                    this.fragment.shimmerLayout.startShimmer();

                    this.fragment.reachedEnd = false;
                    this.fragment.isLoading = false;
                    this.fragment.orders.clear();
                    this.fragment.page = 1;

                    this.fragment.loadOrders();
                } else {
                    ((BaseActivity) this.fragment.requireActivity()).showToastRes(R.string.no_internet);
                }
                this.fragment.swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }
}
