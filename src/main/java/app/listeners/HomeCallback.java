/*
 * Handles Retrofit responses and swipe-to-refresh for HomeActivity, writing results straight into
 * the activity's public fields and views. The kind given at construction picks what a response
 * means: 0 and 1 append feed pages (0 also hides the feed shimmer and shows the feed list), 3
 * reads an unseen count for the badge, and every other value fills the category list. isLoading
 * and endReached are the paging flags this class shares with the activity: kinds 0 and 1 clear
 * isLoading after any outcome and set endReached on an empty page. onRefresh clears both lists,
 * resets paging to page 1 and calls loadHomeContent to fetch again.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.adapters.CategoryAdapter;

import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.R;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * One instance serves one kind, and the same object can act as both the request callback and the
 * refresh listener.
 */
public final class HomeCallback implements Callback, SwipeRefreshLayout.OnRefreshListener {

    public final HomeActivity activity;

    /**
     * Kind 2 has no case of its own, so it and any other value other than 0, 1 and 3 take the
     * category branch.
     */
    public final int kind;

    public HomeCallback(HomeActivity homeActivity, int i) {
        kind = i;
        activity = homeActivity;
    }

    @Override
    public void onResponse(Call apiCall, Response apiResponse) {
        switch (kind) {
            case 0:
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    List arrayList = (List) apiResponse.body();
                    // An empty page marks the feed as finished and changes no views, so a first
                    // page that comes back empty leaves the shimmer as it was.
                    if (arrayList.isEmpty()) {
                        activity.endReached = true;
                    } else {
                        activity.shimmerLayout.stopShimmer();
                        activity.shimmerLayout.setVisibility(View.GONE);
                        activity.feedRecycler.setVisibility(View.VISIBLE);
                        // New items are appended, never replaced, and notifyDataSetChanged redraws
                        // the whole list; onRefresh is what empties feedItems.
                        activity.feedItems.addAll(arrayList);
                        activity.feedAdapter.notifyDataSetChanged();
                    }
                }
                // Cleared after every response, including error statuses, so the activity may
                // request another page.
                activity.isLoading = false;
                return;
            case 1:
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    List arrayList = (List) apiResponse.body();
                    if (arrayList.size() == 0) {
                        activity.endReached = true;
                    } else {
                        activity.feedItems.addAll(arrayList);
                        activity.feedAdapter.notifyDataSetChanged();
                    }
                }
                activity.isLoading = false;
                return;
            case 3:
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    // The body must be a map with Integer values; a missing unseen_count leaves
                    // the badge as it was, while a count of 0 still shows the badge with "0".
                    Map<String, Integer> map = (Map<String, Integer>) apiResponse.body();
                    Integer num = map.get("unseen_count");
                    if (num != null) {
                        activity.notifyView.setVisibility(View.VISIBLE);
                        activity.notifyView.setText(String.valueOf(num));
                    }
                }
                return;
            default:
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    List items = (List) apiResponse.body();
                    // An empty category list hides both the shimmer and the recycler.
                    if (items.isEmpty()) {
                        activity.categoryShimmer.stopShimmer();
                        activity.categoryShimmer.setVisibility(View.GONE);
                        activity.categoryRecycler.setVisibility(View.GONE);
                    } else {
                        activity.categoryShimmer.stopShimmer();
                        activity.categoryShimmer.setVisibility(View.GONE);
                        activity.categoryRecycler.setVisibility(View.VISIBLE);
                        // A new CategoryAdapter is built and attached on every non-empty response,
                        // replacing any adapter set before.
                        CategoryAdapter categoryAdapter = new CategoryAdapter(0);
                        categoryAdapter.activity = activity;
                        categoryAdapter.items = items;
                        categoryAdapter.prefs = activity.getSharedPreferences(
                                "com.galvaza.petroshop", Context.MODE_PRIVATE);
                        activity.categoryRecycler.setAdapter(categoryAdapter);
                    }
                }
        }
    }

    @Override
    public void onFailure(Call apiCall, Throwable th) {
        switch (kind) {
            case 0:
                activity.showToastRes(R.string.toastRequestFailed);
                Log.d("Error : ", th.toString());
                activity.isLoading = false;
                return;
            case 1:
                activity.showToastRes(R.string.toastRequestFailed);
                Log.d("Error : ", th.toString());
                activity.isLoading = false;
                return;
            case 3:
                activity.showToastRes(R.string.toastRequestFailed);
                break;
            default:
                activity.showToastRes(R.string.toastRequestFailed);
                Log.d("Error : ", th.toString());
        }
    }

    @Override
    public void onRefresh() {
        HomeActivity homeActivity = activity;
        // Without a network the state and lists are left untouched and only a toast is shown.
        if (ApiClient.isNetworkAvailable(homeActivity)) {
            homeActivity.shimmerLayout.setVisibility(View.VISIBLE);
            homeActivity.shimmerLayout.startShimmer();
            // endReached and isLoading are reset and page set to 1 before loadHomeContent, so the
            // new load starts from the first page with both lists emptied.
            homeActivity.endReached = false;
            homeActivity.isLoading = false;
            homeActivity.feedItems.clear();
            homeActivity.mainListItems.clear();
            homeActivity.page = 1;
            homeActivity.loadHomeContent();
        } else {
            homeActivity.showToastRes(R.string.toastNoInternet);
        }
        // Runs on both paths, so the swipe indicator always stops; during the reload progress is
        // shown by the shimmer, which a kind 0 response hides.
        homeActivity.refreshLayout.setRefreshing(false);
    }
}
