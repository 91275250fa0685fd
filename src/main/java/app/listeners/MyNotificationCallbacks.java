/*
 * Drives paged loading of the notification list and shares state with MyNotificationActivity:
 * currentPage, the list and its adapter, and the hasMore and isLoading flags. The scroll listener
 * asks for the next page at the bottom and enqueues a new instance of kind 3 as its Retrofit
 * callback. onRefresh resets that state to page 1 and calls the activity's loadNotifications.
 * hasMore is set before each scroll request and cleared on every answer or failure, so it blocks
 * overlapping requests while one is in flight.
 */
package app.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;

import com.galvaza.petroshop.MyNotificationActivity;
import com.galvaza.petroshop.R;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MyNotificationCallbacks implements SwipeRefreshLayout.OnRefreshListener, 
NestedScrollView.OnScrollChangeListener, Callback {
    
    /**
     * Picks the branch in onResponse and onFailure: 2 handles the first load, and any other value
     * handles later pages (the scroll listener passes 3). The listener methods do not read it.
     */
    public final int kind;
    public final MyNotificationActivity activity;
    
    public MyNotificationCallbacks(MyNotificationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // kind 2 loads the first page and toggles the empty state; other kinds append further pages
    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 2: {
                final MyNotificationActivity act = this.activity;
                // The list is read only when response.isSuccessful(); otherwise the list stays
                // as it was and only hasMore is reset.
                if (response.isSuccessful()) {
                    List data = (List) response.body();
                    if (data != null) {
                        if (data.size() == 0) {
                            // An empty page sets isLoading, which stops j from asking for more
                            // pages until m or onResume clears it.
                            act.isLoading = true;
                            act.showEmpty(true);
                        } else {
                            act.showEmpty(false);
                            if (act.currentPage == 1) {
                                act.notifications.clear();
                            }
                            act.notifications.addAll(data);
                            act.notificationAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Cleared whatever the outcome, so the scroll listener may request again.
                act.hasMore = false;
                break;
            }
            default: {
                final MyNotificationActivity activity = this.activity;
                // A later page answered after a refresh went back to page 1 belongs to the old list.
                if (activity.currentPage == 1) break;
                if (response.isSuccessful()) {
                    List data = (List) response.body();
                    if (data != null) {
                        if (data.size() == 0) {
                            activity.isLoading = true;
                        } else {
                            if (activity.currentPage == 1) {
                                activity.notifications.clear();
                            }
                            activity.notifications.addAll(data);
                            activity.notificationAdapter.notifyDataSetChanged();
                        }
                    }
                }
                activity.hasMore = false;
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            case 2:
                // A failed first load shows the empty state rather than a blank list.
                activity.showToastRes(R.string.problem);
                activity.hasMore = false;
                activity.showEmpty(true);
                break;
            default:
                activity.showToastRes(R.string.problem);
                activity.hasMore = false;
                // Undoes the increment made in onScrollChange, so the next scroll to the bottom
                // asks for the same page again.
                activity.currentPage -= 1;
                break;
        }
    }

    // loads the next page once the scroll view reaches its bottom
    @Override
    public void onScrollChange(androidx.core.widget.NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View view = v.getChildAt(0);
        // The child's height minus the viewport height is the largest scrollY. A 2400 px child in
        // an 800 px view is at its end when scrollY is 1600.
        if (scrollY == view.getMeasuredHeight() - v.getMeasuredHeight()) {
            final MyNotificationActivity activity = this.activity;
            int visibleItemCount = activity.layoutManager.getChildCount();
            int totalItemCount = activity.layoutManager.getItemCount();
            // Holds the first visible position, so first plus the visible count reaching the total
            // means the last item is on screen: 15 + 5 >= 20. It is -1 when nothing is laid out,
            // which the >= 0 test rejects.
            int lastVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();

            if (!activity.hasMore && !activity.isLoading && 
                    (visibleItemCount + lastVisibleItem >= totalItemCount) && 
                    (lastVisibleItem >= 0)) {

                // Incremented before the network check; the else branch undoes it.
                activity.currentPage += 1;

                String uid = activity.userId;
                String mobile = activity.userMobile;
                String confirm = activity.userConfirm;
                String filter = activity.filterType;

                if (ApiClient.isNetworkAvailable(activity)) {
                    // Set before enqueue, so further scroll events at the bottom cannot start a
                    // second request for the same page.
                    activity.hasMore = true;
                    
                    ApiClient
                            .getInstance().getService()
                            .getMyNotifications(uid, mobile, confirm, filter, activity.currentPage)
                            .enqueue(new MyNotificationCallbacks(activity, 3));
                } else {
                    activity.showToastRes(R.string.checkInternet);
                    // The page is asked for again next time; the listed notifications stay.
                    activity.currentPage -= 1;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        final MyNotificationActivity activity = this.activity;
        if (ApiClient.isNetworkAvailable(activity)) {
            // Both flags are cleared, so paging can start again after an earlier empty page or
            // while a request is still unanswered.
            activity.isLoading = false;
            activity.hasMore = false;
            activity.notifications.clear();
            // With the page back at 1, onResponse drops a late answer for an older page.
            activity.currentPage = 1;
            activity.loadNotifications();
        } else {
            activity.showToastRes(R.string.checkInternet);
        }
        // Stopped on both paths, including when there is no network, so the swipe indicator does
        // not keep spinning.
        activity.refreshLayout.setRefreshing(false);
    }
}
