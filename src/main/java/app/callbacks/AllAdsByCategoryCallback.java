/*
 * Runs the category-filtered ad list of AllAdsByCategoryActivity in the same way as the general
 * list. The object is both the swipe-refresh listener and a Retrofit callback, and kind 1 marks
 * the first-page request while other kinds mark later pages. Refreshing empties adItems, resets
 * isLastPage, isLoading and pageNumber to their starting values, and then calls the activity's
 * loadData. A first page either reveals the list or shows the empty layout. A later page appends
 * to adItems and notifies the adapter, and each reply or failure ends with isLoading set to false.
 */
package app.callbacks;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import app.network.ApiClient;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.AllAdsByCategoryActivity;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * kind is fixed at construction and only chooses between the first-page and later-page branches of
 * onResponse and onFailure.
 */
public final class AllAdsByCategoryCallback implements SwipeRefreshLayout.OnRefreshListener, Callback {
    public final int kind;
    public final AllAdsByCategoryActivity activity;

    public AllAdsByCategoryCallback(AllAdsByCategoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Pull to refresh: reset the paging state and load the first page again
    @Override
    public final void onRefresh() {
        AllAdsByCategoryActivity allAdsByCategoryActivity = this.activity;
        // When offline, the paging state is left untouched and only the no-internet toast is
        // shown.
        if (ApiClient.isNetworkAvailable(allAdsByCategoryActivity)) {
            allAdsByCategoryActivity.shimmerLayout.setVisibility(View.VISIBLE);
            allAdsByCategoryActivity.shimmerLayout.startShimmer();
            allAdsByCategoryActivity.isLastPage = false;
            allAdsByCategoryActivity.isLoading = false;
            // Clearing adItems before loadData matters because the first-page branch uses addAll.
            // Without the clear, a refresh would show old and new items together.
            allAdsByCategoryActivity.adItems.clear();
            allAdsByCategoryActivity.pageNumber = 1;
            allAdsByCategoryActivity.loadData();
        } else {
            allAdsByCategoryActivity.showToastRes(R.string.no_internet);
        }
        // The refresh indicator is turned off immediately whether or not a reload began.
        allAdsByCategoryActivity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 1: {
                // First page: replace the loading and empty views with the list
                boolean success = response.isSuccessful();
                AllAdsByCategoryActivity allAdsByCategoryActivity = this.activity;
                if (success) {
                    Object body = response.body();
                    if (body != null) {
                        List list = (List) body;
                        // Zero items on the first page sets isLastPage, shows emptyLayout and
                        // hides the scroll view.
                        if (list.size() == 0) {
                            allAdsByCategoryActivity.isLastPage = true;
                            allAdsByCategoryActivity.emptyLayout.setVisibility(View.VISIBLE);
                            allAdsByCategoryActivity.scrollView.setVisibility(View.GONE);
                        } else {
                            // A non-empty first page shows the scroll view with a fixed background
                            // color, hides the empty layout and the shimmer, and then fills and
                            // notifies the adapter.
                            allAdsByCategoryActivity.scrollView.setVisibility(View.VISIBLE);
                            allAdsByCategoryActivity.scrollView.setBackgroundColor(Color.parseColor("#F6F6F6"));
                            allAdsByCategoryActivity.emptyLayout.setVisibility(View.GONE);
                            allAdsByCategoryActivity.shimmerLayout.stopShimmer();
                            allAdsByCategoryActivity.shimmerLayout.setVisibility(View.GONE);
                            allAdsByCategoryActivity.adsList.setVisibility(View.VISIBLE);
                            allAdsByCategoryActivity.adItems.addAll(list);
                            allAdsByCategoryActivity.adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Reached after every reply, so a failed status or a null body still releases the
                // loading flag even though nothing else changes.
                allAdsByCategoryActivity.isLoading = false;
                return;
            }
            default: {
                // Next page: append to the list
                boolean success = response.isSuccessful();
                AllAdsByCategoryActivity allAdsByCategoryActivity = this.activity;
                if (success) {
                    Object body = response.body();
                    if (body != null) {
                        List list = (List) body;
                        // A later page with zero items sets isLastPage; the list already shown is
                        // kept.
                        if (list.size() == 0) {
                            allAdsByCategoryActivity.isLastPage = true;
                        } else {
                            // Shows the size of the received page as text, for example "20",
                            // before appending it.
                            allAdsByCategoryActivity.showToast(Integer.toString(list.size()));
                            allAdsByCategoryActivity.adItems.addAll(list);
                            allAdsByCategoryActivity.adapter.notifyDataSetChanged();
                        }
                    }
                }
                allAdsByCategoryActivity.isLoading = false;
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Failures are handled identically for both kinds. An error toast is shown, the throwable
        // is logged at debug level and isLoading is reset, so paging fields and items stay as they
        // were.
        switch (this.kind) {
            case 1: {
                AllAdsByCategoryActivity allAdsByCategoryActivity = this.activity;
                allAdsByCategoryActivity.showToastRes(R.string.unspecified_error);
                Log.d("Error : ", t.toString());
                allAdsByCategoryActivity.isLoading = false;
                return;
            }
            default: {
                AllAdsByCategoryActivity allAdsByCategoryActivity = this.activity;
                allAdsByCategoryActivity.showToastRes(R.string.unspecified_error);
                Log.d("Error : ", t.toString());
                allAdsByCategoryActivity.isLoading = false;
                return;
            }
        }
    }
}
