/*
 * Drives loading for ExpiredOrdersFragment by acting as its refresh listener, its scroll listener
 * and its Retrofit callback, with the fixed switchingField choosing the behaviour. A refresh
 * resets the fragment's paging state and calls loadOrders, whose mode 3 callback fills the first
 * page or shows the empty layout. Reaching the bottom of the scroll view increments page and
 * enqueues a mode 4 request whose callback appends to orders. isLoading keeps page requests from
 * overlapping, reachedEnd stops them once a page is empty, and page is stepped back on failure so
 * the same page is asked for again.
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
 * Callback bound to ExpiredOrdersFragment. switchingField selects the role: 0 and 1 for
 * pull-to-refresh, 2 for the scroll listener, 3 for the first-page response, and 4 for pages
 * fetched on scroll. In onResponse and onFailure, any value other than 3 takes the default branch.
 */
public final class ExpiredOrdersListener implements NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener, Callback {
    /**
     * This field is final, so one instance keeps one role. The scroll handler creates a fresh mode
     * 4 instance for each page it requests.
     */
    public final int switchingField;
    public final ExpiredOrdersFragment expiredOrdersFragment;

    public ExpiredOrdersListener(ExpiredOrdersFragment expiredOrdersFragment, int switchingField) {
        this.switchingField = switchingField;
        this.expiredOrdersFragment = expiredOrdersFragment;
    }

    @Override
    public void onResponse(Call apiCall, Response apiResponse) {
        switch (switchingField) {
            case 3:
                // If isSuccessful() fails or the body is null, nothing changes except
                // isLoading below.
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    List newItems = (List) apiResponse.body();

                    // An empty first page means there is nothing to show, so reachedEnd blocks
                    // scroll requests and the empty layout replaces the content.
                    if (newItems.size() == 0) {
                        this.expiredOrdersFragment.reachedEnd = true;

                        this.expiredOrdersFragment.emptyLayout.setVisibility(View.VISIBLE);
                        this.expiredOrdersFragment.contentLayout.setVisibility(View.GONE);
                    } else {
                        this.expiredOrdersFragment.contentLayout.setVisibility(View.VISIBLE);
                        this.expiredOrdersFragment.emptyLayout.setVisibility(View.GONE);
                        this.expiredOrdersFragment.shimmerLayout.stopShimmer();
                        this.expiredOrdersFragment.shimmerLayout.setVisibility(View.GONE);

                        this.expiredOrdersFragment.recyclerView.setVisibility(View.VISIBLE);

                        // On page 1 the list is cleared first, so items left over from an earlier
                        // request are not shown twice beside the new ones.
                        if (this.expiredOrdersFragment.page == 1) {
                            this.expiredOrdersFragment.orders.clear();
                        }

                        this.expiredOrdersFragment.orders.addAll(newItems);
                        // This works because the adapter was built over this same orders list.
                        this.expiredOrdersFragment.ordersAdapter.notifyDataSetChanged();
                    }
                }
                // Reset whether or not the body could be used, so an error status or a null body
                // does not block later scroll requests.
                this.expiredOrdersFragment.isLoading = false;
                break;
            default:
                // A later page answered after a refresh went back to page 1 belongs to the old list.
                if (this.expiredOrdersFragment.page == 1) break;
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    List newItems = (List) apiResponse.body();
                    // An empty later page marks the end. For example, after pages 1 and 2 have
                    // loaded, page 3 returning [] sets reachedEnd. Page stays at 3 until a refresh
                    // resets it.
                    if (newItems.size() == 0) {
                        this.expiredOrdersFragment.reachedEnd = true;
                    } else {
                        if (this.expiredOrdersFragment.page == 1) {
                            this.expiredOrdersFragment.orders.clear();
                        }

                        this.expiredOrdersFragment.orders.addAll(newItems);
                        this.expiredOrdersFragment.ordersAdapter.notifyDataSetChanged();
                    }
                }
                // This clears the flag that onScrollChange set before enqueueing, so the next time
                // the view reaches the bottom it can ask for page + 1.
                this.expiredOrdersFragment.isLoading = false;
                break;
        }
    }

    @Override
    public void onFailure(Call apiCall, Throwable throwable) {
        switch (switchingField) {
            case 3:
                ((BaseActivity) this.expiredOrdersFragment.requireActivity()).showToastRes(R.string.unspecified_error);
                this.expiredOrdersFragment.isLoading = false;

                this.expiredOrdersFragment.emptyLayout.setVisibility(View.VISIBLE);
                this.expiredOrdersFragment.contentLayout.setVisibility(View.GONE);
                break;
            default:
                ((BaseActivity) this.expiredOrdersFragment.requireActivity()).showToastRes(R.string.unspecified_error);
                this.expiredOrdersFragment.isLoading = false;

                // Steps page back so the next scroll asks for the same page again. For example, if
                // page 3 fails, page goes back to 2, and the next time the view reaches the bottom
                // it rises to 3 again.
                this.expiredOrdersFragment.page--;
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires only at the exact bottom: the child's height minus the viewport height is the
        // largest scrollY. For example, content of 2400 px in a 1600 px viewport reaches the
        // bottom at scrollY 800.
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            int childCount = this.expiredOrdersFragment.layoutManager.getChildCount();
            int itemCount = this.expiredOrdersFragment.layoutManager.getItemCount();
            int lastVisibleItem = this.expiredOrdersFragment.layoutManager.findLastVisibleItemPosition();

            // findLastVisibleItemPosition returns -1 when nothing is laid out, hence the >= 0
            // test. With 20 items, 8 attached children and last visible position 19, the sum 19 +
            // 8 >= 20 passes.
            if (!this.expiredOrdersFragment.isLoading && !this.expiredOrdersFragment.reachedEnd && (lastVisibleItem + childCount) >= itemCount && lastVisibleItem >= 0) {
                // Incremented before the network check so that the request carries the next
                // number. The offline branch undoes the increment.
                this.expiredOrdersFragment.page++;

                String userId = this.expiredOrdersFragment.userId;

                String userMobile = this.expiredOrdersFragment.userMobile;

                String userConfirm = this.expiredOrdersFragment.userConfirm;

                if (!ApiClient.isNetworkAvailable(this.expiredOrdersFragment.getActivity())) {
                    ((BaseActivity) this.expiredOrdersFragment.requireActivity()).showToastRes(R.string.no_internet);

                    this.expiredOrdersFragment.page--;
                } else {
                    // Set before enqueueing so that scroll events arriving during the request fail
                    // the isLoading test.
                    this.expiredOrdersFragment.isLoading = true;
                    ApiClient.getInstance().getService().getMyAds(userId, userMobile, userConfirm, "expire", this.expiredOrdersFragment.page).enqueue(new ExpiredOrdersListener(this.expiredOrdersFragment, 4));
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        switch (switchingField) {
            case 0:
                if (ApiClient.isNetworkAvailable(this.expiredOrdersFragment.getActivity())) {
                    this.expiredOrdersFragment.shimmerLayout.setVisibility(View.VISIBLE);
                    this.expiredOrdersFragment.shimmerLayout.startShimmer();

                    this.expiredOrdersFragment.reachedEnd = false;
                    this.expiredOrdersFragment.isLoading = false;
                    this.expiredOrdersFragment.orders.clear();
                    this.expiredOrdersFragment.page = 1;

                    this.expiredOrdersFragment.loadOrders();
                } else {
                    ((BaseActivity) this.expiredOrdersFragment.requireActivity()).showToastRes(R.string.no_internet);
                }
                // enqueue is asynchronous, so the spinner is hidden as soon as loadOrders returns,
                // before any response. The shimmer started above is what shows the load in
                // progress.
                this.expiredOrdersFragment.swipeRefreshLayout.setRefreshing(false);
                break;
            default:
                if (ApiClient.isNetworkAvailable(this.expiredOrdersFragment.getActivity())) {
                    this.expiredOrdersFragment.shimmerLayout.setVisibility(View.VISIBLE);
                    this.expiredOrdersFragment.shimmerLayout.startShimmer();

                    this.expiredOrdersFragment.reachedEnd = false;
                    this.expiredOrdersFragment.isLoading = false;
                    this.expiredOrdersFragment.orders.clear();
                    this.expiredOrdersFragment.page = 1;

                    this.expiredOrdersFragment.loadOrders();
                } else {
                    ((BaseActivity) this.expiredOrdersFragment.requireActivity()).showToastRes(R.string.no_internet);
                }
                this.expiredOrdersFragment.swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }
}
