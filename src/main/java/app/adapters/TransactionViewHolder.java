/*
 * Holds the card, content, title, photo, date and layout views of one transaction row. The
 * creating adapter assigns them before binding reads them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields are null until the creating adapter assigns them.
 */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stays null until the creating adapter sets it.
     */
    public CardView cardView;
    public TextView contentView;
    public TextView titleView;
    public ImageView photoView;
    public TextView dateView;
    public RelativeLayout layout;

    public TransactionViewHolder(View view) {
        super(view);
    }
}
