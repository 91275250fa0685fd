package app.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.network.ApiClient;
import app.network.api.ApiService;

import com.galvaza.petroshop.MyNotificationActivity;
import com.galvaza.petroshop.R;

import java.util.List;

/**
 * One instance per role, chosen by kind: a and c handle a page response, j pages on scroll, m
 * handles pull-to-refresh.
 */
public final class MyNotificationCallbacks implements u0.j_2, 
U.j_2, O4.f_2{
    
    public final int kind;
    public final MyNotificationActivity activity;
    
    public MyNotificationCallbacks(MyNotificationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // kind 2 loads the first page and toggles the empty state; other kinds append further pages
    @Override
    public void a(O4.c_2 call, O4.U_2 response) {
        switch (kind) {
            case 2: {
                final MyNotificationActivity act = this.activity;
                // The list is read only when response.o reports e() true; otherwise the list stays
                // as it was and only hasMore is reset.
                if (((z4.y_2) response.o).e()) {
                    List dat = (List) response.p;
                    if (dat != null) {
                        if (dat.size() == 0) {
                            // An empty page sets isLoading, which stops j from asking for more
                            // pages until m clears it.
                            act.isLoading = true;
                            act.showEmpty(true);
                        } else {
                            act.showEmpty(false);
                            // Page 1 replaces the list, so reloading from the start does not
                            // duplicate items.
                            if (act.currentPage == 1) {
                                act.notifications.clear();
                            }
                            act.notifications.addAll(dat);
                            act.notificationAdapter.d();
                        }
                    }
                }
                // hasMore is cleared after every response, so j can send the next request.
                act.hasMore = false;
                break;
            }
            default: {
                final MyNotificationActivity activity = this.activity;
                if (((z4.y_2) response.o).e()) {
                    List data = (List) response.p;
                    if (data != null) {
                        if (data.size() == 0) {
                            activity.isLoading = true;
                        } else {
                            if (activity.currentPage == 1) {
                                activity.notifications.clear();
                            }
                            activity.notifications.addAll(data);
                            activity.notificationAdapter.d();
                        }
                    }
                }
                activity.hasMore = false;
                break;
            }
        }
    }

    @Override
    public void c(O4.c_2 call, Throwable throwable) {
        switch (kind) {
            case 2:
                activity.showToastRes(R.string.problem);
                activity.hasMore = false;
                activity.showEmpty(true);
                break;
            default:
                activity.showToastRes(R.string.problem);
                activity.hasMore = false;
                activity.showEmpty(true);
                break;
        }
    }

    // loads the next page once the scroll view reaches its bottom
    @Override
    public void j(androidx.core.widget.NestedScrollView v, int scrollY, int oldScrollY) {
        View view = v.getChildAt(0);
        // Matches only at the exact bottom, where scrollY equals child height minus viewport
        // height, e.g. 2400 - 1800 = 600.
        if (scrollY == view.getMeasuredHeight() - v.getMeasuredHeight()) {
            final MyNotificationActivity activity = this.activity;
            int visibleItemCount = activity.layoutManager.v();
            int totalItemCount = activity.layoutManager.B();
            int lastVisibleItem = activity.layoutManager.N0();

            // hasMore true means a request is already in flight. isLoading true means an empty
            // page has already come back.
            if (!activity.hasMore && !activity.isLoading && 
                    (visibleItemCount + lastVisibleItem >= totalItemCount) && 
                    (lastVisibleItem >= 0)) {

                activity.currentPage += 1;

                String uid = activity.userId;
                String mobile = activity.userMobile;
                String confirm = activity.userConfirm;
                String filter = activity.filterType;

                if (ApiClient.isNetworkAvailable(activity)) {
                    // Set before the call, so scroll events that arrive while it runs don't send
                    // duplicate requests.
                    activity.hasMore = true;
                    
                    ((ApiService) ApiClient
                            .getInstance().getService())
                            .getNotifications(uid, mobile, confirm, filter, activity.currentPage)
                            .e(new MyNotificationCallbacks(activity, 3));
                } else {
                    activity.showToastRes(R.string.checkInternet);
                    activity.showEmpty(true);
                }
            }
        }
    }

    @Override
    public void m() {
        final MyNotificationActivity activity = this.activity;
        if (ApiClient.isNetworkAvailable(activity)) {
            activity.isLoading = false;
            activity.hasMore = false;
            activity.notifications.clear();
            activity.currentPage = 1;
            activity.loadNotifications();
        } else {
            activity.showToastRes(R.string.checkInternet);
        }
        activity.refreshLayout.setRefreshing(false);
    }
}
