/*
 * Holds the card, price, date and title views of one conversation row, which the creating adapter
 * must assign before binding uses them.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields are null until the creating adapter assigns them.
 */
public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView priceView;
    public TextView dateView;
    public TextView titleView;

    public ConversationViewHolder(View view) {
        super(view);
    }
}
