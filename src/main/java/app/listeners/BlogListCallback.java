/*
 * Drives the paged blog list of a BlogActivity: pull-to-refresh resets it to page 1, reaching the
 * bottom of the scroll view fetches the next page, and the Retrofit callbacks add each page to the
 * activity's items. All state lives on the activity in page, items, loading and endReached, and
 * every instance reads and writes it there. endReached is set while a next-page request is pending
 * and cleared by either callback. loading marks an empty page and stops scroll loads until a
 * refresh.
 */
package app.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;

import com.galvaza.petroshop.BlogActivity;
import com.galvaza.petroshop.R;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BlogListCallback implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener, Callback {

  /**
   * 2 takes the path that also swaps the error and content layouts and stops the shimmer; any
   * other value, such as the 3 used for next pages, only adds to the list.
   */
  public final int mode;
  public final BlogActivity activity;
  public BlogListCallback(BlogActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    BlogActivity blogActivity = this.activity;
    if (ApiClient.isNetworkAvailable(blogActivity)) {
      blogActivity.shimmerLayout.setVisibility(View.VISIBLE);
      blogActivity.shimmerLayout.startShimmer();
      // Clearing both flags lets scroll loads resume after an empty page or an unanswered request;
      // items are emptied before loadBlogs runs with page set to 1.
      blogActivity.loading = false;
      blogActivity.endReached = false;
      blogActivity.items.clear();
      blogActivity.page = 1;
      blogActivity.loadBlogs();
    } else {
      blogActivity.showToastRes(R.string.no_internet);
    }
    blogActivity.swipeRefresh.setRefreshing(false);
  }

  @Override
  public void onResponse(Call call, Response response) {
    switch (mode) {
      case 2:
        {
          boolean success = response.isSuccessful();
          BlogActivity blogActivity = this.activity;
          if (success) {
            Object body = response.body();
            if (body != null) {
              List list = (List) body;
              // An empty list shows the error layout and sets loading, which blocks scroll loads
              // until the next refresh.
              if (list.size() == 0) {
                blogActivity.loading = true;
                blogActivity.errorLayout.setVisibility(View.VISIBLE);
                blogActivity.contentLayout.setVisibility(View.GONE);
              } else {
                blogActivity.contentLayout.setVisibility(View.VISIBLE);
                blogActivity.errorLayout.setVisibility(View.GONE);
                blogActivity.shimmerLayout.stopShimmer();
                blogActivity.shimmerLayout.setVisibility(View.GONE);
                blogActivity.recyclerView.setVisibility(View.VISIBLE);
                if (blogActivity.page == 1) {
                  blogActivity.items.clear();
                }
                blogActivity.items.addAll(list);
                blogActivity.adapter.notifyDataSetChanged();
              }
            }
          }
          // Reached on success, error status and null body alike, so this answer no longer holds
          // back the next scroll request.
          blogActivity.endReached = false;
          break;
        }
      default:
        {
          boolean success = response.isSuccessful();
          BlogActivity blogActivity = this.activity;
          // A later page answered after a refresh went back to page 1 belongs to the old list.
          if (blogActivity.page == 1) break;
          if (success) {
            Object body = response.body();
            if (body != null) {
              List list = (List) body;
              if (list.size() == 0) {
                blogActivity.loading = true;
              } else {
                if (blogActivity.page == 1) {
                  blogActivity.items.clear();
                }
                blogActivity.items.addAll(list);
                blogActivity.adapter.notifyDataSetChanged();
              }
            }
          }
          blogActivity.endReached = false;
          break;
        }
    }
  }

  @Override
  public void onFailure(Call call, Throwable throwable) {
    switch (mode) {
      case 2:
        {
          BlogActivity blogActivity = this.activity;
          blogActivity.showToastRes(R.string.unspecified_error);
          blogActivity.endReached = false;
          blogActivity.errorLayout.setVisibility(View.VISIBLE);
          blogActivity.contentLayout.setVisibility(View.GONE);
          break;
        }
      default:
        {
          this.activity.showToastRes(R.string.unspecified_error);
          this.activity.endReached = false;
          // page was raised before the request, so lowering it asks for the same page again: a
          // failed page 3 leaves page at 2, and the next bottom reach asks for 3.
          this.activity.page--;
          break;
        }
    }
  }

  @Override
  public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // Load the next page once the scroll view reaches its bottom.
    if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
      // The bottom is where scrollY equals content height minus view height, e.g. 2400 − 1600 =
      // 800 px.
      BlogActivity blogActivity = this.activity;
      int visibleCount = blogActivity.layoutManager.getChildCount();
      int totalCount = blogActivity.layoutManager.getItemCount();
      int firstVisible = blogActivity.layoutManager.findFirstVisibleItemPosition();
      // Loads only when the last visible position reaches the item count, e.g. first 6 plus 4
      // visible against 10 items; firstVisible is -1 when no item is laid out.
      if (!blogActivity.endReached && !blogActivity.loading && visibleCount + firstVisible >= totalCount && firstVisible >= 0) {
        blogActivity.page++;
        if (ApiClient.isNetworkAvailable(blogActivity)) {
          // Set before enqueue so later scroll events skip the bottom until the callback clears
          // it; 10 posts are asked per page.
          blogActivity.endReached = true;
          ApiClient.getInstance().getService().getLatestBlogs(blogActivity.page, 10).enqueue(new BlogListCallback(blogActivity, 3));
        } else {
          blogActivity.showToastRes(R.string.no_internet);
          // The page is asked for again next time; the listed posts stay.
          blogActivity.page--;
        }
      }
    }
  }

}
