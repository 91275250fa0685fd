/*
 * Serves a SubCategoryActivity as its pull-to-refresh listener and as the Retrofit callback of two
 * list requests. Mode 1 fills the slider: the slider adapter's items are replaced by the response,
 * the pager returns to page 0 and a SliderAutoScroller is made for the pager and the activity's
 * lifecycle. Any other mode gives the recycler view a new MainListAdapter over the response and
 * stops the swipe spinner. Failures show an error toast and log the throwable; only the non-slider
 * mode also stops the spinner.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.adapters.MainListAdapter;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SubCategoryActivity;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubCategoryCallback implements SwipeRefreshLayout.OnRefreshListener, Callback {

  public final int mode;
  public final SubCategoryActivity activity;
  public SubCategoryCallback(SubCategoryActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    int defaultValue = SubCategoryActivity.DEFAULT_VALUE;
    // Reloading is left to refreshContent; in this class the spinner is turned off only by the
    // non-slider response and failure handlers.
    activity.refreshContent();
  }

  @Override
  public void onResponse(Call call, Response response) {
    switch (mode) {
      case 1:
        {
          if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
              List list = (List) body;
              // An empty slider list only hides the shimmer; the container's visibility is left as
              // it was.
              if (list.size() == 0) {
                this.activity.secondaryShimmer.setVisibility(View.GONE);
              } else {
                this.activity.secondaryShimmer.stopShimmer();
                this.activity.secondaryShimmer.setVisibility(View.GONE);
                this.activity.containerLayout.setVisibility(View.VISIBLE);
                ContentAdapter adapter = this.activity.adapter;
                // The adapter's own list is cast to ArrayList and refilled in place before
                // notifyDataSetChanged redraws every page.
                ArrayList items = (ArrayList) adapter.items;
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                this.activity.viewPager.setCurrentItem(0);
                ViewPager2 pager = this.activity.viewPager;
                androidx.lifecycle.Lifecycle lifecycleOwner = this.activity.getLifecycle();
                new slider.SliderAutoScroller(pager, lifecycleOwner);
              }
            }
          }
          break;
        }
      default:
        {
          boolean success = response.isSuccessful();
          SubCategoryActivity subCategoryActivity = this.activity;
          if (success) {
            Object body = response.body();
            if (body != null) {
              List list = (List) body;
              // An empty list hides the recycler view as well as the shimmer.
              if (list.size() == 0) {
                subCategoryActivity.loadingShimmer.stopShimmer();
                subCategoryActivity.loadingShimmer.setVisibility(View.GONE);
                subCategoryActivity.recyclerView.setVisibility(View.GONE);
              } else {
                subCategoryActivity.loadingShimmer.stopShimmer();
                subCategoryActivity.loadingShimmer.setVisibility(View.GONE);
                subCategoryActivity.recyclerView.setVisibility(View.VISIBLE);
                // Each answer builds a new adapter that holds the response list itself, with an
                // ActivityCallback in mode 9 around this callback as its locationCode.
                ActivityCallback callback = new ActivityCallback(9, this);
                MainListAdapter adapter = new MainListAdapter(8);
                adapter.context = subCategoryActivity;
                adapter.items = list;
                adapter.locationCode = callback;
                subCategoryActivity.recyclerView.setAdapter(adapter);
              }
            }
          }
          // Runs for every answer, including error status and null body, so the spinner stops once
          // the request is answered.
          subCategoryActivity.swipeRefreshLayout.setRefreshing(false);
          break;
        }
    }
  }

  @Override
  public void onFailure(Call call, Throwable throwable) {
    switch (mode) {
      case 1:
        {
          this.activity.showToastRes(R.string.unspecified_error);
          Log.d("Error : ", throwable.toString());
          break;
        }
      default:
        {
          SubCategoryActivity subCategoryActivity = this.activity;
          subCategoryActivity.showToastRes(R.string.unspecified_error);
          subCategoryActivity.swipeRefreshLayout.setRefreshing(false);
          Log.d("Error : ", throwable.toString());
          break;
        }
    }
  }

}
