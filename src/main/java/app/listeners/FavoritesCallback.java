package app.listeners;

import androidx.core.widget.NestedScrollView;

import com.galvaza.petroshop.MyFavoritesActivity;
import com.galvaza.petroshop.R;

import java.util.List;

import app.network.ApiClient;
import app.network.api.ApiService;

/**
 * Favorites paging. mode 2 handles the first load, and other modes handle later pages; j requests
 * the next page on scroll, and m handles pull-to-refresh.
 */
public final class FavoritesCallback implements u0.j_2, U.j_2, O4.f_2 {
    public final int mode;
    public final MyFavoritesActivity activity;

    public FavoritesCallback(MyFavoritesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void a(O4.c_2 call, O4.U_2 response) {
        switch(mode) {
            case 2:
                Object body = response.p;
                if (((z4.y_2) response.o).e() && body != null) {
                    MyFavoritesActivity fa2 = this.activity;
                    List data = (List) body;
                    int rowsize = data.size();
                    // An empty first page sets isLoading, which blocks paging in j until a refresh
                    // resets it. It shows contentLayout and hides emptyLayout; a non-empty page
                    // does the reverse.
                    if (rowsize == 0) {
                        fa2.isLoading = true;
                        fa2.contentLayout.setVisibility(0);
                        fa2.emptyLayout.setVisibility(8);
                    } else {
                        fa2.emptyLayout.setVisibility(0);
                        fa2.contentLayout.setVisibility(8);
                        fa2.shimmerLayout.c();
                        fa2.shimmerLayout.setVisibility(8);
                        fa2.favoritesList.setVisibility(0);
                        if (fa2.currentPage == 1) {
                            fa2.favorites.clear();
                        }
                        fa2.favorites.addAll(data);
                        fa2.favoritesAdapter.d();
                    }
                }
                // reachedEnd acts as an in-flight flag. It is cleared after every response, even
                // an unsuccessful one, so paging can continue.
                this.activity.reachedEnd = false;
                return;
            default:
                Object body2 = response.p;
                if (((z4.y_2) response.o).e() && body2 != null) {
                    MyFavoritesActivity fa0 = this.activity;
                    List data2 = (List) body2;
                    int rowsize2 = data2.size();
                    if (rowsize2 == 0) {
                        // An empty later page sets isLoading, which stops further page requests
                        // until a refresh.
                        fa0.isLoading = true;
                    } else {
                        if (fa0.currentPage == 1) {
                            fa0.favorites.clear();
                        }
                        fa0.favorites.addAll(data2);
                        fa0.favoritesAdapter.d();
                    }
                }
                this.activity.reachedEnd = false;
                return;
        }
    }

    @Override
    public void c(O4.c_2 call, Throwable t) {
        switch(mode) {
            // A failure also clears reachedEnd, so the next scroll to the bottom can retry.
            case 2:
                MyFavoritesActivity fa2 = this.activity;
                fa2.showToastRes(R.string.error);
                fa2.reachedEnd = false;
                fa2.contentLayout.setVisibility(0);
                fa2.emptyLayout.setVisibility(8);
                break;
            default:
                MyFavoritesActivity fa0 = this.activity;
                fa0.showToastRes(R.string.error);
                fa0.reachedEnd = false;
                fa0.contentLayout.setVisibility(0);
                fa0.emptyLayout.setVisibility(8);
                break;
        }
    }

    @Override
    public void j(NestedScrollView v, int scrollY, int oldScrollY) {
        // Load the next page once the scroll view reaches its bottom
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            // The check matches only the exact bottom offset, not positions near it.
            MyFavoritesActivity fa0 = this.activity;
            int visibleItemCount = fa0.layoutManager.v();
            int totalItemCount = fa0.layoutManager.B();
            int firstVisibleItem = fa0.layoutManager.N0();
            // Loads when no request is in flight, paging is not blocked, and the last visible item
            // reaches the total. For example, 5 visible from index 15 of 20 gives 20 >= 20.
            if (!fa0.reachedEnd && !fa0.isLoading && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                // The page number advances before the network check, so an offline attempt still
                // moves to the next page.
                fa0.currentPage++;
                String userId = fa0.userId;
                String userMobile = fa0.userMobile;
                String userConfirm = fa0.userConfirm;
                if (ApiClient.isNetworkAvailable(fa0)) {
                    // Marked in flight before the request. Mode 3 responses are handled by the
                    // default branch.
                    fa0.reachedEnd = true;
                    ((ApiService) ApiClient.getClient().getService()).getFavorites(userId, userMobile, userConfirm, fa0.currentPage).e(new FavoritesCallback(fa0, 3));
                } else {
                    fa0.showToastRes(R.string.NotInternet);
                    fa0.contentLayout.setVisibility(0);
                    fa0.emptyLayout.setVisibility(8);
                }
            }
        }
    }

    @Override
    public void m() {
        MyFavoritesActivity fa0 = this.activity;
        if (ApiClient.isNetworkAvailable(fa0)) {
            fa0.shimmerLayout.setVisibility(0);
            fa0.shimmerLayout.b();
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
