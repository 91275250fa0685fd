/*
 * Holds references to the card, image and three text views of one blog row. The constructor only
 * passes itemView up, so every field stays null until the creator assigns it.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class BlogViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView footerView;

    public BlogViewHolder(View itemView) {
        super(itemView);
    }
}
