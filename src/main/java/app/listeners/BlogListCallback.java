package app.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.api.ApiService;
import app.network.ApiClient;

import com.galvaza.petroshop.BlogActivity;
import com.galvaza.petroshop.R;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves BlogActivity as refresh, scroll and response listener. mode 2 also switches between the
 * error and content views.
 */
public final class BlogListCallback implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener, Callback {

  public final int mode;
  public final BlogActivity activity;
  public BlogListCallback(BlogActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    BlogActivity o = this.activity;
    if (ApiClient.isNetworkAvailable(o)) {
      o.shimmerLayout.setVisibility(View.VISIBLE);
      // Refresh resets paging to page 1 and clears the items, so old pages are not mixed with new
      // ones.
      o.shimmerLayout.startShimmer();
      o.loading = false;
      o.endReached = false;
      o.items.clear();
      o.page = 1;
      o.loadBlogs();
    } else {
      o.showToastRes(R.string.no_internet);
    }
    // The spinner stops at once, and the shimmer shows progress instead.
    o.swipeRefresh.setRefreshing(false);
  }

  @Override
  public void onResponse(Call call, Response response) {
    switch (mode) {
      case 2:
        {
          boolean success = response.isSuccessful();
          BlogActivity o = this.activity;
          if (success) {
            Object body = response.body();
            if (body != null) {
              List list = (List) body;
              if (list.size() == 0) {
                // An empty page sets loading, which blocks every later page request in the scroll
                // handler.
                o.loading = true;
                o.errorLayout.setVisibility(View.VISIBLE);
                o.contentLayout.setVisibility(View.GONE);
              } else {
                o.contentLayout.setVisibility(View.VISIBLE);
                o.errorLayout.setVisibility(View.GONE);
                o.shimmerLayout.stopShimmer();
                o.shimmerLayout.setVisibility(View.GONE);
                o.recyclerView.setVisibility(View.VISIBLE);
                // Page 1 replaces the list, and later pages append to it.
                if (o.page == 1) {
                  o.items.clear();
                }
                o.items.addAll(list);
                o.adapter.notifyDataSetChanged();
              }
            }
          }
          // Cleared on every result, which releases the in-flight guard set in the scroll handler.
          o.endReached = false;
          break;
        }
      default:
        {
          boolean success = response.isSuccessful();
          BlogActivity o = this.activity;
          // A later page answered after a refresh went back to page 1 belongs to the old list.
          if (o.page == 1) break;
          if (success) {
            Object body = response.body();
            if (body != null) {
              List list = (List) body;
              if (list.size() == 0) {
                o.loading = true;
              } else {
                if (o.page == 1) {
                  o.items.clear();
                }
                o.items.addAll(list);
                o.adapter.notifyDataSetChanged();
              }
            }
          }
          o.endReached = false;
          break;
        }
    }
  }

  @Override
  public void onFailure(Call call, Throwable throwable) {
    switch (mode) {
      case 2:
        {
          BlogActivity o = this.activity;
          o.showToastRes(R.string.unspecified_error);
          // Also cleared on failure, so scrolling can request the page again.
          o.endReached = false;
          o.errorLayout.setVisibility(View.VISIBLE);
          o.contentLayout.setVisibility(View.GONE);
          break;
        }
      default:
        {
          this.activity.showToastRes(R.string.unspecified_error);
          this.activity.endReached = false;
          this.activity.page--;
          break;
        }
    }
  }

  @Override
  public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int i2) {
    // Load the next page once the scroll view reaches its bottom.
    if (i == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
      BlogActivity o = this.activity;
      int visibleCount = o.layoutManager.getChildCount();
      int totalCount = o.layoutManager.getItemCount();
      int firstVisible = o.layoutManager.findFirstVisibleItemPosition();
      // endReached and loading each block a request. A negative firstVisible means no item is
      // visible.
      if (!o.endReached && !o.loading && visibleCount + firstVisible >= totalCount && firstVisible >= 0) {
        o.page++;
        if (ApiClient.isNetworkAvailable(o)) {
          // Set before enqueue, so repeated scroll events cannot start a second request while one
          // is pending.
          o.endReached = true;
          ((ApiService) ApiClient.getInstance().getService()).getLatestBlogs(o.page, 10).enqueue(new BlogListCallback(o, 3));
        } else {
          o.showToastRes(R.string.no_internet);
          // The page is asked for again next time; the listed posts stay.
          o.page--;
        }
      }
    }
  }

}
