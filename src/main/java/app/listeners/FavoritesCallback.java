/*
 * Drives paged loading of MyFavoritesActivity's favorites list through the activity's shared
 * fields currentPage, isLoading and reachedEnd. Scrolling to the bottom raises currentPage and
 * asks for the next page with a mode-3 instance of this class. A swipe refresh resets the paging
 * state and calls loadFavorites. A mode-2 response is handled as the first page and toggles the
 * empty and content layouts, while other modes append later pages. reachedEnd is set while a
 * scroll-triggered request is in flight and blocks another one until a response, a failure or a
 * refresh clears it.
 */
package app.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvaza.petroshop.MyFavoritesActivity;
import com.galvaza.petroshop.R;

import java.util.List;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FavoritesCallback implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener, Callback {
    /**
     * 2 marks the first-page callback; any other value is handled as a later page, and the scroll
     * path passes 3.
     */
    public final int mode;
    public final MyFavoritesActivity activity;

    public FavoritesCallback(MyFavoritesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch(mode) {
            case 2:
                Object body = response.body();
                if (response.isSuccessful() && body != null) {
                    MyFavoritesActivity favoritesActivity = this.activity;
                    List data = (List) body;
                    int rowsize = data.size();
                    // An empty first page sets isLoading, which blocks paging in j until a refresh or onResume
                    // resets it. It shows emptyLayout and hides contentLayout; a non-empty page
                    // does the reverse.
                    if (rowsize == 0) {
                        favoritesActivity.isLoading = true;
                        favoritesActivity.contentLayout.setVisibility(View.GONE);
                        favoritesActivity.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        favoritesActivity.emptyLayout.setVisibility(View.GONE);
                        favoritesActivity.contentLayout.setVisibility(View.VISIBLE);
                        favoritesActivity.shimmerLayout.stopShimmer();
                        favoritesActivity.shimmerLayout.setVisibility(View.GONE);
                        favoritesActivity.favoritesList.setVisibility(View.VISIBLE);
                        // A first page replaces whatever the list held instead of adding to it.
                        if (favoritesActivity.currentPage == 1) {
                            favoritesActivity.favorites.clear();
                        }
                        favoritesActivity.favorites.addAll(data);
                        favoritesActivity.favoritesAdapter.notifyDataSetChanged();
                    }
                }
                // Cleared whatever the outcome, so the scroll listener may ask again unless
                // isLoading now blocks it.
                this.activity.reachedEnd = false;
                return;
            default:
                // A later page answered after a refresh went back to page 1 belongs to the old list.
                if (this.activity.currentPage == 1) return;
                Object body2 = response.body();
                if (response.isSuccessful() && body2 != null) {
                    MyFavoritesActivity favoritesActivity = this.activity;
                    List data2 = (List) body2;
                    int rowsize2 = data2.size();
                    if (rowsize2 == 0) {
                        // An empty later page sets isLoading, which stops further page requests
                        // until a refresh or onResume clears it.
                        favoritesActivity.isLoading = true;
                    } else {
                        if (favoritesActivity.currentPage == 1) {
                            favoritesActivity.favorites.clear();
                        }
                        favoritesActivity.favorites.addAll(data2);
                        favoritesActivity.favoritesAdapter.notifyDataSetChanged();
                    }
                }
                this.activity.reachedEnd = false;
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch(mode) {
            case 2:
                activity.showToastRes(R.string.error);
                activity.reachedEnd = false;
                // A failed first page leaves nothing to show, so the empty layout replaces the
                // content.
                activity.contentLayout.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                break;
            default:
                activity.showToastRes(R.string.error);
                activity.reachedEnd = false;
                // Takes back the page number that was raised before the request, so the next
                // scroll to the bottom asks for the failed page again.
                activity.currentPage--;
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Load the next page once the scroll view reaches its bottom
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            MyFavoritesActivity favoritesActivity = this.activity;
            // The last item must be in view. With 10 items, first visible 6 and 4 visible, 4 + 6 =
            // 10 meets the total. findFirstVisibleItemPosition gives -1 when nothing is laid out,
            // and the last test rejects that.
            int visibleItemCount = favoritesActivity.layoutManager.getChildCount();
            int totalItemCount = favoritesActivity.layoutManager.getItemCount();
            int firstVisibleItem = favoritesActivity.layoutManager.findFirstVisibleItemPosition();
            if (!favoritesActivity.reachedEnd && !favoritesActivity.isLoading && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                // The page number advances before the network check; an offline attempt takes it
                // back, so the same page is asked for next time.
                favoritesActivity.currentPage++;
                String userId = favoritesActivity.userId;
                String userMobile = favoritesActivity.userMobile;
                String userConfirm = favoritesActivity.userConfirm;
                if (ApiClient.isNetworkAvailable(favoritesActivity)) {
                    // Set before enqueueing, so more scroll events at the bottom do not start a
                    // second request for the same page.
                    favoritesActivity.reachedEnd = true;
                    ApiClient.getInstance().getService().getMyFavorites(userId, userMobile, userConfirm, favoritesActivity.currentPage).enqueue(new FavoritesCallback(favoritesActivity, 3));
                } else {
                    favoritesActivity.showToastRes(R.string.NotInternet);
                    favoritesActivity.currentPage--;
                    // After an offline attempt the list stays on screen instead of the empty
                    // layout.
                    favoritesActivity.contentLayout.setVisibility(View.VISIBLE);
                    favoritesActivity.emptyLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        MyFavoritesActivity favoritesActivity = this.activity;
        // Offline, no state is reset and the current list stays as it is.
        if (ApiClient.isNetworkAvailable(favoritesActivity)) {
            favoritesActivity.shimmerLayout.setVisibility(View.VISIBLE);
            favoritesActivity.shimmerLayout.startShimmer();
            favoritesActivity.isLoading = false;
            favoritesActivity.reachedEnd = false;
            favoritesActivity.favorites.clear();
            // Paging restarts from page 1 with both flags clear before loadFavorites runs.
            favoritesActivity.currentPage = 1;
            favoritesActivity.loadFavorites();
        } else {
            favoritesActivity.showToastRes(R.string.NotInternet);
        }
        // The pull spinner stops whether or not a refresh started; the shimmer shows any progress
        // from here on.
        favoritesActivity.refreshLayout.setRefreshing(false);
    }
}
