package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields are null until the creating adapter assigns them.
 */
public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView priceView;
    public TextView dateView;
    public TextView titleView;

    public FavoriteViewHolder(View view) {
        super(view);
    }
}
