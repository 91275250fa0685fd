/*
 * Holds the add-photo tile's card and label, which PhotoAdapter assigns after inflating; the
 * constructor only passes the view up.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class AddPhotoViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView textView;

    public AddPhotoViewHolder(View view) {
        super(view);
    }
}
