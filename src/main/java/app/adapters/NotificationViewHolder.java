/*
 * Field holder for one notification row. The constructor sets nothing, and
 * NotificationAdapter.onCreateViewHolder fills all nine public view fields right after
 * construction, before any bind reads them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView titleView;
    public TextView contentView;
    public TextView dateView;
    public TextView typeView;
    public ImageView unreadDot;
    public ImageView typeIcon;
    public ImageView photoView;
    public RelativeLayout layout;

    public NotificationViewHolder(View view) {
        super(view);
    }
}
