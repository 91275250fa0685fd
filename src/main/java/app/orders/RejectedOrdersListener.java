package app.orders;

import app.network.ApiClient;

import retrofit2.Response;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.api.ApiService;
import app.base.BaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Callback bound to RejectedOrdersFragment. switchingField selects the role: 0 and 1 for
 * pull-to-refresh, 2 for the scroll listener, 3 for the first-page response, and 4 for pages
 * fetched on scroll. In onResponse and onFailure, any value other than 3 takes the default branch.
 */
public final class RejectedOrdersListener implements NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener, Callback {
    public final int switchingField;
    public final RejectedOrdersFragment rejectedOrdersFragment;

    public RejectedOrdersListener(RejectedOrdersFragment rejectedOrdersFragment, int switchingField) {
        this.switchingField = switchingField;
        this.rejectedOrdersFragment = rejectedOrdersFragment;
    }

    @Override
    public void onResponse(Call apiCall, Response apiResponse) {
        switch (switchingField) {
            case (byte) 3:
                // If isSuccessful() fails or the body is null, nothing changes except
                // isLoading below.
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    List newItems = (List) apiResponse.body();

                    if (newItems.size() == 0) {
                        this.rejectedOrdersFragment.reachedEnd = true;

                        this.rejectedOrdersFragment.emptyLayout.setVisibility(View.VISIBLE);
                        this.rejectedOrdersFragment.contentLayout.setVisibility(View.GONE);
                    } else {
                        this.rejectedOrdersFragment.contentLayout.setVisibility(View.VISIBLE);
                        this.rejectedOrdersFragment.emptyLayout.setVisibility(View.GONE);
                        this.rejectedOrdersFragment.shimmerLayout.stopShimmer();
                        this.rejectedOrdersFragment.shimmerLayout.setVisibility(View.GONE);

                        this.rejectedOrdersFragment.recyclerView.setVisibility(View.VISIBLE);

                        // A page-1 response replaces the list instead of appending to it.
                        if (this.rejectedOrdersFragment.page == 1) {
                            this.rejectedOrdersFragment.orders.clear();
                        }

                        this.rejectedOrdersFragment.orders.addAll(newItems);
                        this.rejectedOrdersFragment.ordersAdapter.notifyDataSetChanged();
                    }
                }
                // This is cleared after every response, whatever its content, so the scroll
                // listener can request again.
                this.rejectedOrdersFragment.isLoading = false;
                break;
            default:
                // A later page answered after a refresh went back to page 1 belongs to the old list.
                if (this.rejectedOrdersFragment.page == 1) break;
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    List newItems = (List) apiResponse.body();
                    if (newItems.size() == 0) {
                        this.rejectedOrdersFragment.reachedEnd = true;
                    } else {
                        if (this.rejectedOrdersFragment.page == 1) {
                            this.rejectedOrdersFragment.orders.clear();
                        }

                        this.rejectedOrdersFragment.orders.addAll(newItems);
                        this.rejectedOrdersFragment.ordersAdapter.notifyDataSetChanged();
                    }
                }
                this.rejectedOrdersFragment.isLoading = false;
                break;
        }
    }

    @Override
    public void onFailure(Call apiCall, Throwable throwable) {
        switch (switchingField) {
            case (byte) 3:
                ((BaseActivity) this.rejectedOrdersFragment.requireActivity()).showToastRes(2131755546);
                this.rejectedOrdersFragment.isLoading = false;

                this.rejectedOrdersFragment.emptyLayout.setVisibility(View.VISIBLE);
                this.rejectedOrdersFragment.contentLayout.setVisibility(View.GONE);
                break;
            default:
                ((BaseActivity) this.rejectedOrdersFragment.requireActivity()).showToastRes(2131755546);
                this.rejectedOrdersFragment.isLoading = false;

                this.rejectedOrdersFragment.page--;
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // This fires only at the exact bottom. For example, with a child 2400 px tall in a view
        // 1800 px tall, it fires at scrollY 600.
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            int firstVisibleItem = this.rejectedOrdersFragment.layoutManager.getChildCount();
            int itemCount = this.rejectedOrdersFragment.layoutManager.getItemCount();
            int lastVisibleItem = this.rejectedOrdersFragment.layoutManager.findLastVisibleItemPosition();

            // At most one page request is in flight, and none are sent once a page has come back
            // empty.
            if (!this.rejectedOrdersFragment.isLoading && !this.rejectedOrdersFragment.reachedEnd && (lastVisibleItem + firstVisibleItem) >= itemCount && lastVisibleItem >= 0) {
                // The page is incremented before the online check, so the request below asks for
                // the new page number.
                this.rejectedOrdersFragment.page++;

                String userId = this.rejectedOrdersFragment.userId;

                String userMobile = this.rejectedOrdersFragment.userMobile;

                String userConfirm = this.rejectedOrdersFragment.userConfirm;

                if (!ApiClient.isNetworkAvailable(this.rejectedOrdersFragment.getActivity())) {
                    ((BaseActivity) this.rejectedOrdersFragment.requireActivity()).showToastRes(2131755433);

                    this.rejectedOrdersFragment.page--;
                } else {
                    // isLoading is set before the call so that repeated scroll events at the
                    // bottom do not request again before the response.
                    this.rejectedOrdersFragment.isLoading = true;
                    ((ApiService) ApiClient.getInstance().getService()).getMyAds(userId, userMobile, userConfirm, "rejected", this.rejectedOrdersFragment.page).enqueue(new RejectedOrdersListener(this.rejectedOrdersFragment, 4));
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Modes 0 and 1 run the same reset. Clearing the list makes loadOrders rebuild the adapter
        // and ask for page 1.
        switch (switchingField) {
            case (byte) 0:
                if (ApiClient.isNetworkAvailable(this.rejectedOrdersFragment.getActivity())) {
                    this.rejectedOrdersFragment.shimmerLayout.setVisibility(View.VISIBLE);
                    this.rejectedOrdersFragment.shimmerLayout.startShimmer();

                    this.rejectedOrdersFragment.reachedEnd = false;
                    this.rejectedOrdersFragment.isLoading = false;
                    this.rejectedOrdersFragment.orders.clear();
                    this.rejectedOrdersFragment.page = 1;

                    this.rejectedOrdersFragment.loadOrders();
                } else {
                    ((BaseActivity) this.rejectedOrdersFragment.requireActivity()).showToastRes(2131755433);
                }
                // This is called at once, not after the response. The shimmer layout made visible
                // above stays up until a non-empty mode-3 response hides it.
                this.rejectedOrdersFragment.swipeRefreshLayout.setRefreshing(false);
                break;
            default:
                if (ApiClient.isNetworkAvailable(this.rejectedOrdersFragment.getActivity())) {
                    this.rejectedOrdersFragment.shimmerLayout.setVisibility(View.VISIBLE);
                    this.rejectedOrdersFragment.shimmerLayout.startShimmer();

                    this.rejectedOrdersFragment.reachedEnd = false;
                    this.rejectedOrdersFragment.isLoading = false;
                    this.rejectedOrdersFragment.orders.clear();
                    this.rejectedOrdersFragment.page = 1;

                    this.rejectedOrdersFragment.loadOrders();
                } else {
                    ((BaseActivity) this.rejectedOrdersFragment.requireActivity()).showToastRes(2131755433);
                }
                this.rejectedOrdersFragment.swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }
}
