/*
 * Drives paged loading of the transaction list and shares state with MyTransactionActivity: page,
 * items and their adapter, the finished and loading flags, and the shimmer, error and content
 * layouts. The scroll listener asks for the next page at the bottom and enqueues a new instance of
 * kind 3 as its Retrofit callback. onRefresh shows the shimmer again, resets the state to page 1
 * and calls loadTransactions. finished is set before each scroll request and cleared on every
 * answer or failure, so it blocks overlapping page requests.
 */
package app.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;

import com.galvaza.petroshop.MyTransactionActivity;
import com.galvaza.petroshop.R;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MyTransactionCallbacks implements SwipeRefreshLayout.OnRefreshListener, 
NestedScrollView.OnScrollChangeListener, Callback {
    
    /**
     * Picks the branch in onResponse and onFailure: 2 handles the first load, and any other value
     * handles later pages (the scroll listener passes 3). The listener methods do not read it.
     */
    public final int kind;
    public final MyTransactionActivity activity;
    
    public MyTransactionCallbacks(MyTransactionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // kind 2 loads the first page and switches from the shimmer to the list; other kinds append further pages
    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 2: {
                final MyTransactionActivity act = this.activity;
                // The list is read only when response.isSuccessful(); otherwise the error
                // layout is shown below.
                if (response.isSuccessful()) {
                    List data = (List) response.body();
                    if (data != null) {
                        if (data.size() == 0) {
                            // An empty page sets loading, which stops j from requesting more pages
                            // until m or onResume clears it. The error layout is shown instead of the content.
                            act.loading = true;
                            act.errorLayout.setVisibility(View.VISIBLE);
                            act.contentLayout.setVisibility(View.GONE);
                        } else {
                            act.contentLayout.setVisibility(View.VISIBLE);
                            act.errorLayout.setVisibility(View.GONE);
                            // The shimmer is stopped before it is hidden, so its animation does
                            // not keep running out of sight.
                            act.shimmerLayout.stopShimmer();
                            act.shimmerLayout.setVisibility(View.GONE);
                            act.recyclerView.setVisibility(View.VISIBLE);
                            
                            if (act.page == 1) {
                                act.items.clear();
                            }
                            act.items.addAll(data);
                            act.adapter.notifyDataSetChanged();
                        }
                    }
                }
                // A refused answer shows the error layout, so the shimmer does not run on.
                if (!response.isSuccessful()) {
                    act.errorLayout.setVisibility(View.VISIBLE);
                    act.contentLayout.setVisibility(View.GONE);
                }
                // Cleared on every answer, successful or not, so the scroll listener may request
                // again.
                act.finished = false;
                break;
            }
            default: {
                final MyTransactionActivity activity = this.activity;
                // A later page answered after a refresh went back to page 1 belongs to the old list.
                if (activity.page == 1) break;
                if (response.isSuccessful()) {
                    List data = (List) response.body();
                    if (data != null) {
                        if (data.size() == 0) {
                            // An empty later page marks the end of the list; only a refresh clears
                            // loading again.
                            activity.loading = true;
                        } else {
                            if (activity.page == 1) {
                                activity.items.clear();
                            }
                            activity.items.addAll(data);
                            activity.adapter.notifyDataSetChanged();
                        }
                    }
                }
                activity.finished = false;
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            case 2:
                activity.showToastRes(R.string.problem);
                // A failed first load swaps to the error layout instead of leaving the shimmer in
                // place.
                activity.finished = false;
                activity.errorLayout.setVisibility(View.VISIBLE);
                activity.contentLayout.setVisibility(View.GONE);
                break;
            default:
                activity.showToastRes(R.string.problem);
                activity.finished = false;
                // Undoes the increment made in onScrollChange, so the next scroll to the bottom
                // asks for the same page again.
                activity.page -= 1;
                break;
        }
    }

    // loads the next page once the scroll view reaches its bottom
    @Override
    public void onScrollChange(androidx.core.widget.NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View view = v.getChildAt(0);
        // The child's height minus the viewport height is the largest scrollY. A 3000 px child in
        // a 1000 px view is at its end when scrollY is 2000.
        if (scrollY == view.getMeasuredHeight() - v.getMeasuredHeight()) {
            final MyTransactionActivity activity = this.activity;
            int visibleItemCount = activity.layoutManager.getChildCount();
            int totalItemCount = activity.layoutManager.getItemCount();
            // Holds the first visible position, so 12 + 8 >= 20 means the last of 20 items is
            // showing. It is -1 when nothing is laid out, which the >= 0 test rejects.
            int lastVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();

            if (!activity.finished && !activity.loading && 
                    (visibleItemCount + lastVisibleItem >= totalItemCount) && 
                    (lastVisibleItem >= 0)) {

                activity.page += 1;

                String uid = activity.userId;
                String mobile = activity.userMobile;
                String confirm = activity.userConfirm;

                if (ApiClient.isNetworkAvailable(activity)) {
                    // Set before enqueue, so another bottom scroll cannot request the same page
                    // twice while this one is in flight.
                    activity.finished = true;
                    
                    ApiClient
                            .getInstance().getService()
                            .getMyTransactions(uid, mobile, confirm, activity.page)
                            .enqueue(new MyTransactionCallbacks(activity, 3));
                } else {
                    activity.showToastRes(R.string.checkInternet);
                    // The page is asked for again next time; the listed transactions stay.
                    activity.page -= 1;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        final MyTransactionActivity activity = this.activity;
        if (ApiClient.isNetworkAvailable(activity)) {
            // Shown and started again because only a non-empty first page in onResponse stops and
            // hides it.
            activity.shimmerLayout.setVisibility(View.VISIBLE);
            activity.shimmerLayout.startShimmer();
            activity.loading = false;
            activity.finished = false;
            activity.items.clear();
            // With the page back at 1, onResponse drops a late answer for an older page.
            activity.page = 1;
            activity.loadTransactions();
        } else {
            activity.showToastRes(R.string.checkInternet);
        }
        // Stopped on both paths, so the swipe indicator does not keep spinning without a network.
        activity.swipeRefresh.setRefreshing(false);
    }
}
