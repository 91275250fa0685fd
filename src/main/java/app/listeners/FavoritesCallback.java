package app.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvaza.petroshop.MyFavoritesActivity;
import com.galvaza.petroshop.R;

import java.util.List;

import app.network.ApiClient;
import app.network.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Favorites paging. mode 2 handles the first load, and other modes handle later pages; j requests
 * the next page on scroll, and m handles pull-to-refresh.
 */
public final class FavoritesCallback implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener, Callback {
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
                    MyFavoritesActivity fa2 = this.activity;
                    List data = (List) body;
                    int rowsize = data.size();
                    // An empty first page sets isLoading, which blocks paging in j until a refresh or onResume
                    // resets it. It shows emptyLayout and hides contentLayout; a non-empty page
                    // does the reverse.
                    if (rowsize == 0) {
                        fa2.isLoading = true;
                        fa2.contentLayout.setVisibility(View.GONE);
                        fa2.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        fa2.emptyLayout.setVisibility(View.GONE);
                        fa2.contentLayout.setVisibility(View.VISIBLE);
                        fa2.shimmerLayout.stopShimmer();
                        fa2.shimmerLayout.setVisibility(View.GONE);
                        fa2.favoritesList.setVisibility(View.VISIBLE);
                        if (fa2.currentPage == 1) {
                            fa2.favorites.clear();
                        }
                        fa2.favorites.addAll(data);
                        fa2.favoritesAdapter.notifyDataSetChanged();
                    }
                }
                // reachedEnd acts as an in-flight flag. It is cleared after every response, even
                // an unsuccessful one, so paging can continue.
                this.activity.reachedEnd = false;
                return;
            default:
                // A later page answered after a refresh went back to page 1 belongs to the old list.
                if (this.activity.currentPage == 1) return;
                Object body2 = response.body();
                if (response.isSuccessful() && body2 != null) {
                    MyFavoritesActivity fa0 = this.activity;
                    List data2 = (List) body2;
                    int rowsize2 = data2.size();
                    if (rowsize2 == 0) {
                        // An empty later page sets isLoading, which stops further page requests
                        // until a refresh or onResume clears it.
                        fa0.isLoading = true;
                    } else {
                        if (fa0.currentPage == 1) {
                            fa0.favorites.clear();
                        }
                        fa0.favorites.addAll(data2);
                        fa0.favoritesAdapter.notifyDataSetChanged();
                    }
                }
                this.activity.reachedEnd = false;
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch(mode) {
            // A failure also clears reachedEnd, so the next scroll to the bottom can retry.
            case 2:
                MyFavoritesActivity fa2 = this.activity;
                fa2.showToastRes(R.string.error);
                fa2.reachedEnd = false;
                fa2.contentLayout.setVisibility(View.GONE);
                fa2.emptyLayout.setVisibility(View.VISIBLE);
                break;
            default:
                MyFavoritesActivity fa0 = this.activity;
                fa0.showToastRes(R.string.error);
                fa0.reachedEnd = false;
                fa0.currentPage--;
                fa0.contentLayout.setVisibility(View.VISIBLE);
                fa0.emptyLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Load the next page once the scroll view reaches its bottom
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            // The check matches only the exact bottom offset, not positions near it.
            MyFavoritesActivity fa0 = this.activity;
            int visibleItemCount = fa0.layoutManager.getChildCount();
            int totalItemCount = fa0.layoutManager.getItemCount();
            int firstVisibleItem = fa0.layoutManager.findFirstVisibleItemPosition();
            // Loads when no request is in flight, paging is not blocked, and the last visible item
            // reaches the total. For example, 5 visible from index 15 of 20 gives 20 >= 20.
            if (!fa0.reachedEnd && !fa0.isLoading && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                // The page number advances before the network check; an offline attempt takes it
                // back, so the same page is asked for next time.
                fa0.currentPage++;
                String userId = fa0.userId;
                String userMobile = fa0.userMobile;
                String userConfirm = fa0.userConfirm;
                if (ApiClient.isNetworkAvailable(fa0)) {
                    // Marked in flight before the request. Mode 3 responses are handled by the
                    // default branch.
                    fa0.reachedEnd = true;
                    ((ApiService) ApiClient.getInstance().getService()).getMyFavorites(userId, userMobile, userConfirm, fa0.currentPage).enqueue(new FavoritesCallback(fa0, 3));
                } else {
                    fa0.showToastRes(R.string.NotInternet);
                    fa0.currentPage--;
                    fa0.contentLayout.setVisibility(View.VISIBLE);
                    fa0.emptyLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        MyFavoritesActivity fa0 = this.activity;
        if (ApiClient.isNetworkAvailable(fa0)) {
            fa0.shimmerLayout.setVisibility(View.VISIBLE);
            fa0.shimmerLayout.startShimmer();
            // A refresh clears both flags and the list and restarts at page 1. Offline it only
            // shows a toast. The refresh indicator is stopped either way.
            fa0.isLoading = false;
            fa0.reachedEnd = false;
            fa0.favorites.clear();
            fa0.currentPage = 1;
            fa0.loadFavorites();
        } else {
            fa0.showToastRes(R.string.NotInternet);
        }
        fa0.refreshLayout.setRefreshing(false);
    }
}
