/*
 * Drives the paged ad list on AllActivity. One object serves as the pull-to-refresh listener and
 * also acts as a Retrofit callback. Kind 1 handles the first page and any other kind handles a
 * later page. A refresh clears the activity's items and paging flags, sets pageNumber to 1 and
 * calls loadData. Replies write into the activity's shared adItems, isLastPage and isLoading
 * fields and then notify its adapter. Every reply and every failure clears isLoading.
 */
package app.callbacks;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import app.network.ApiClient;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.AllActivity;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The kind field alone picks the branch in onResponse and onFailure: 1 means first page, any other
 * value means a following page.
 */
public final class AllActivityCallback implements SwipeRefreshLayout.OnRefreshListener, Callback {
    public final int kind;
    public final AllActivity activity;

    public AllActivityCallback(AllActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Pull to refresh: reset the paging state and load the first page again
    @Override
    public final void onRefresh() {
        AllActivity allActivity = this.activity;
        // Without a connection nothing is reset, so the list already on screen stays and only a
        // toast appears.
        if (ApiClient.isNetworkAvailable(allActivity)) {
            allActivity.shimmerLayout.setVisibility(View.VISIBLE);
            allActivity.shimmerLayout.startShimmer();
            allActivity.isLastPage = false;
            allActivity.isLoading = false;
            // Items are cleared before loadData so the first-page reply does not land on top of
            // the old list, and pageNumber 1 restarts paging from the start.
            allActivity.adItems.clear();
            allActivity.pageNumber = 1;
            allActivity.loadData();
        } else {
            allActivity.showToastRes(R.string.no_internet);
        }
        // The swipe spinner is stopped right away in both branches. The shimmer started above is
        // what remains visible until a non-empty first page hides it.
        allActivity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 1: {
                // First page: replace the loading and empty views with the list
                boolean success = response.isSuccessful();
                AllActivity allActivity = this.activity;
                if (success) {
                    Object body = response.body();
                    if (body != null) {
                        List list = (List) body;
                        // An empty first page sets isLastPage and swaps the scroll view for the
                        // empty layout.
                        if (list.size() == 0) {
                            allActivity.isLastPage = true;
                            allActivity.emptyLayout.setVisibility(View.VISIBLE);
                            allActivity.scrollView.setVisibility(View.GONE);
                        } else {
                            allActivity.scrollView.setVisibility(View.VISIBLE);
                            allActivity.scrollView.setBackgroundColor(Color.parseColor("#F6F6F6"));
                            allActivity.emptyLayout.setVisibility(View.GONE);
                            allActivity.shimmerLayout.stopShimmer();
                            allActivity.shimmerLayout.setVisibility(View.GONE);
                            allActivity.adsList.setVisibility(View.VISIBLE);
                            allActivity.adItems.addAll(list);
                            allActivity.adapter.notifyDataSetChanged();
                        }
                    }
                }
                // isLoading is cleared after every reply. An unsuccessful status or a null body
                // leaves the items and isLastPage as they were.
                allActivity.isLoading = false;
                return;
            }
            default: {
                // Next page: append to the list
                boolean success = response.isSuccessful();
                AllActivity allActivity = this.activity;
                if (success) {
                    Object body = response.body();
                    if (body != null) {
                        List list = (List) body;
                        if (list.size() == 0) {
                            // An empty later page only sets isLastPage; the items already shown
                            // stay unchanged.
                            allActivity.isLastPage = true;
                        } else {
                            // The toast shows the count of newly received items, for example "10"
                            // for a page of ten, before they are appended and the adapter is
                            // notified.
                            allActivity.showToast(Integer.toString(list.size()));
                            allActivity.adItems.addAll(list);
                            allActivity.adapter.notifyDataSetChanged();
                        }
                    }
                }
                allActivity.isLoading = false;
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Both kinds react to a failure in the same way: a generic error toast, a debug log of the
        // throwable and isLoading cleared. Items, pageNumber and isLastPage keep their values.
        switch (this.kind) {
            case 1: {
                AllActivity allActivity = this.activity;
                allActivity.showToastRes(R.string.unspecified_error);
                Log.d("Error : ", t.toString());
                allActivity.isLoading = false;
                return;
            }
            default: {
                AllActivity allActivity = this.activity;
                allActivity.showToastRes(R.string.unspecified_error);
                Log.d("Error : ", t.toString());
                allActivity.isLoading = false;
                return;
            }
        }
    }
}
