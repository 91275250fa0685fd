/*
 * Holds a photo tile's card, image, upload progress bar and cover label, which PhotoAdapter
 * assigns after inflating the tile.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView imageView;
    public ProgressBar progressBar;
    public TextView textView;

    public PhotoViewHolder(View view) {
        super(view);
    }
}
