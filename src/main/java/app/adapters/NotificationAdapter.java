/*
 * Shows a list of Notification items in a RecyclerView. onCreateViewHolder inflates
 * item_notification and fills a NotificationViewHolder's public fields by id. onBindViewHolder
 * then sets fonts, text, the unread dot, a style chosen by the item's action, an optional picture
 * and a click listener for that position. The user id, mobile and confirm values are read once
 * from shared preferences at construction. NotificationClickListener later sends them when it
 * reports a notification as seen. The list is kept by reference rather than copied.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import app.util.ViewInflater;
import app.network.ApiClient;
import androidx.recyclerview.widget.RecyclerView;

import com.galvaza.petroshop.MyNotificationActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.Notification;

import java.util.ArrayList;

public final class NotificationAdapter extends RecyclerView.Adapter {
    public final MyNotificationActivity activity;
    /**
     * A raw list whose elements are cast to Notification on every read, so any other element type
     * throws ClassCastException at bind or click time.
     */
    public final ArrayList notifications;
    public final String userId;
    public final String userMobile;
    public final String userConfirm;

    public NotificationAdapter(MyNotificationActivity activity, ArrayList notifications) {
        this.activity = activity;
        this.notifications = notifications;
        // Missing keys give empty strings rather than null, so with no stored user the three
        // fields are empty.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE);
        this.userId = sharedPreferences.getString("user_id", "");
        this.userMobile = sharedPreferences.getString("user_mobile", "");
        this.userConfirm = sharedPreferences.getString("user_confirm", "");
    }

    @Override
    public final int getItemCount() {
        // One row per list element; an empty list shows no rows.
        return this.notifications.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NotificationViewHolder.
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        activity.applyBoldFont(holder.titleView);
        activity.applyRegularFont(holder.contentView);
        activity.applyRegularFont(holder.typeView);
        activity.applyRegularFont(holder.dateView);

        String titleMes = ((Notification) notifications.get(position)).getTitle();
        holder.titleView.setText(titleMes);
        holder.contentView.setText(((Notification) notifications.get(position)).getContent());
        holder.dateView.setText(((Notification) notifications.get(position)).getCreatedAt());

        // Only the exact string "0" marks a row unread, and any other value, including null, hides
        // the dot. Both branches set visibility because a recycled holder keeps the previous row's
        // state.
        if ("0".equals(((Notification) notifications.get(position)).getSeen())) {
            holder.unreadDot.setVisibility(View.VISIBLE);
        } else {
            holder.unreadDot.setVisibility(View.GONE);
        }

        // Each branch sets the label, text colour, layout tint, icon and icon tint, so a recycled
        // holder never keeps the previous row's style. The literal is compared first, so a null
        // action reaches the final else instead of throwing.
        if ("news".equals(((Notification) notifications.get(position)).getAction())) {
            holder.typeView.setText("\u0627\u0639\u0644\u0627\u0646 \u062e\u0628\u0631");
            holder.typeView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_news_text)));
            holder.layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_news_bg)));
            holder.typeIcon.setImageResource(R.drawable.ic_notif_news);
            holder.typeIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_news_text)));
        } else if ("ads_new".equals(((Notification) notifications.get(position)).getAction())) {
            holder.typeView.setText("\u0627\u0639\u0644\u0627\u0646 \u062b\u0628\u062a \u0622\u06af\u0647\u06cc");
            holder.typeView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_ads_new_text)));
            holder.layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_ads_new_bg)));
            holder.typeIcon.setImageResource(R.drawable.ic_notif_ads);
            holder.typeIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_ads_new_text)));
        } else if ("ads_active".equals(((Notification) notifications.get(position)).getAction())) {
            holder.typeView.setText("\u0627\u0639\u0644\u0627\u0646 \u0622\u06af\u0647\u06cc \u0641\u0639\u0627\u0644");
            holder.typeView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_ads_active_text)));
            holder.layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_ads_active_bg)));
            holder.typeIcon.setImageResource(R.drawable.ic_notif_ads);
            holder.typeIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_ads_active_text)));
        } else if ("ads_expire".equals(((Notification) notifications.get(position)).getAction())) {
            holder.typeView.setText("\u0627\u0639\u0644\u0627\u0646 \u0622\u06af\u0647\u06cc \u0645\u0646\u0642\u0636\u06cc");
            holder.typeView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorRed)));
            holder.layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorRedLight)));
            holder.typeIcon.setImageResource(R.drawable.ic_notif_ads);
            holder.typeIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorRed)));
        } else if ("ads_pending".equals(((Notification) notifications.get(position)).getAction())) {
            holder.typeView.setText("\u0627\u0639\u0644\u0627\u0646 \u0622\u06af\u0647\u06cc \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631");
            holder.typeView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_pending_text)));
            holder.layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_pending_bg)));
            holder.typeIcon.setImageResource(R.drawable.ic_notif_ads);
            holder.typeIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_pending_text)));
        } else if ("cat".equals(((Notification) notifications.get(position)).getAction())) {
            holder.typeView.setText("\u0627\u0639\u0644\u0627\u0646 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc");
            holder.typeView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_cat_text)));
            holder.layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_cat_bg)));
            holder.typeIcon.setImageResource(R.drawable.ic_notif_category);
            holder.typeIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_cat_text)));
        } else if ("url".equals(((Notification) notifications.get(position)).getAction())) {
            holder.typeView.setText("\u0627\u0639\u0644\u0627\u0646 \u0622\u062f\u0631\u0633 \u0627\u06cc\u0646\u062a\u0631\u0646\u06cc");
            holder.typeView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_url_text)));
            holder.layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_url_bg)));
            holder.typeIcon.setImageResource(R.drawable.ic_notif_link);
            holder.typeIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_url_text)));
        } else if ("msg".equals(((Notification) notifications.get(position)).getAction())) {
            holder.typeView.setText("\u0627\u0639\u0644\u0627\u0646 \u067e\u06cc\u0627\u0645");
            holder.typeView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_msg_text)));
            holder.layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_msg_bg)));
            holder.typeIcon.setImageResource(R.drawable.ic_notif_message);
            holder.typeIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_msg_text)));
        } else {
            holder.typeView.setText("\u0627\u0639\u0644\u0627\u0646 \u062f\u06cc\u06af\u0631");
            holder.typeView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_msg_text)));
            holder.layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_msg_bg)));
            holder.typeIcon.setImageResource(R.drawable.ic_notif_message);
            holder.typeIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.notif_msg_text)));
        }

        // A null or empty pic hides the image. Otherwise Glide loads it and shows the placeholder
        // while loading and on failure. Setting visibility in both branches clears what a recycled
        // row showed before.
        if (((Notification) notifications.get(position)).getPic() == null || ((Notification) notifications.get(position)).getPic().isEmpty()) {
            holder.photoView.setVisibility(View.GONE);
        } else {
            holder.photoView.setVisibility(View.VISIBLE);
            // The same drawable is passed to both placeholder and error.
            com.bumptech.glide.Glide.with(activity).
                    load(((Notification) notifications.get(position)).getPic()).
                    placeholder(R.drawable.placeholder).
                    error(R.drawable.placeholder).into(holder.photoView);
        }

        // A new listener is made on every bind and captures this position, the adapter and the API
        // service. Because the index is fixed at bind time, a later click reads whatever item then
        // sits at that index.
        holder.cardView.setOnClickListener(new NotificationClickListener(this, position, ApiClient.getInstance().getService()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The last argument is false, so the row is not attached to the parent here.
        View view = ViewInflater.inflate(parent, R.layout.item_notification, parent, false);
        NotificationViewHolder viewHolder = new NotificationViewHolder(view);
        // Each holder field is looked up once here. onBindViewHolder uses all nine without null
        // checks, so an id missing from the layout throws NullPointerException at bind time.
        viewHolder.titleView = view.findViewById(R.id.tv_title);
        viewHolder.contentView = view.findViewById(R.id.tv_content);
        viewHolder.dateView = view.findViewById(R.id.tv_date);
        viewHolder.typeView = view.findViewById(R.id.tv_type);
        viewHolder.unreadDot = view.findViewById(R.id.iv_unread);
        viewHolder.typeIcon = view.findViewById(R.id.iv_typeImg);
        viewHolder.photoView = view.findViewById(R.id.iv_notification);
        viewHolder.layout = view.findViewById(R.id.layout);
        viewHolder.cardView = view.findViewById(R.id.card_view);
        return viewHolder;
    }
}
