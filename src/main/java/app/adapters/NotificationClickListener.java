/*
 * Handles a tap on one notification card. With the network available, news and the four ads
 * actions open DetailActivity, passing the notification's url as the ads_id extra and its pic as
 * ads_img. After that, any action reports the notification as seen through getMySeenNotification
 * with the adapter's stored user values, and ActivityCallback handles the reply. Without a
 * network, only a no-internet toast is shown. In both cases the url is shown last as a toast.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.listeners.ActivityCallback;
import app.network.ApiClient;
import app.network.api.ApiService;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.MyNotificationActivity;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.model.Notification;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    /**
     * This index was fixed when the listener was built at bind time; each click reads the list at
     * this index again.
     */
    public final int position;
    public final ApiService apiService;

    public NotificationClickListener(NotificationAdapter adapter, int position, ApiService apiService) {
        this.adapter = adapter;
        this.position = position;
        this.apiService = apiService;
    }

    @Override
    public final void onClick(View view) {
        NotificationAdapter notificationAdapter = this.adapter;
        if (ApiClient.isNetworkAvailable(notificationAdapter.activity)) {
            if ("news".equals(((Notification) notificationAdapter.notifications.get(this.position)).getAction())) {
                MyNotificationActivity myNotificationActivity = notificationAdapter.activity;
                Intent intent = new Intent(myNotificationActivity, DetailActivity.class);
                intent.putExtra("ads_id", ((Notification) notificationAdapter.notifications.get(this.position)).getUrl());
                intent.putExtra("ads_img", ((Notification) notificationAdapter.notifications.get(this.position)).getPic());
                myNotificationActivity.startActivity(intent);
                myNotificationActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if ("ads_new".equals(((Notification) notificationAdapter.notifications.get(this.position)).getAction()) || "ads_active".equals(((Notification) notificationAdapter.notifications.get(this.position)).getAction()) || "ads_expire".equals(((Notification) notificationAdapter.notifications.get(this.position)).getAction()) || "ads_pending".equals(((Notification) notificationAdapter.notifications.get(this.position)).getAction())) {
                MyNotificationActivity myNotificationActivity = notificationAdapter.activity;
                Intent intent = new Intent(myNotificationActivity, DetailActivity.class);
                intent.putExtra("ads_id", ((Notification) notificationAdapter.notifications.get(this.position)).getUrl());
                intent.putExtra("ads_img", ((Notification) notificationAdapter.notifications.get(this.position)).getPic());
                myNotificationActivity.startActivity(intent);
                myNotificationActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (!"cat".equals(((Notification) notificationAdapter.notifications.get(this.position)).getAction()) && !"url".equals(((Notification) notificationAdapter.notifications.get(this.position)).getAction())) {
                "msg".equals(((Notification) notificationAdapter.notifications.get(this.position)).getAction());
            }
            ApiService apiService = this.apiService;
            String id = ((Notification) notificationAdapter.notifications.get(this.position)).getId();
            String userId = notificationAdapter.userId;
            String userMobile = notificationAdapter.userMobile;
            String userConfirm = notificationAdapter.userConfirm;
            // enqueue sends the request asynchronously, so the toast below runs before any reply
            // arrives.
            apiService.getMySeenNotification(id, userId, userMobile, userConfirm).enqueue(new ActivityCallback(14, this));
        } else {
            notificationAdapter.activity.showToastRes(R.string.no_internet);
        }
        // This runs on both branches, after either the seen request or the no-internet toast.
        notificationAdapter.activity.showToast(((Notification) notificationAdapter.notifications.get(this.position)).getUrl());
    }
}
