/*
 * Holds a card, photo and progress bar for one slide; the fields start null and must be assigned
 * before any binding code reads them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class SliderViewHolder extends RecyclerView.ViewHolder {

    public CardView cardView;
    public ImageView photoImage;
    public ProgressBar progressBar;

    public SliderViewHolder(View itemView) {
        super(itemView);
    }
}
