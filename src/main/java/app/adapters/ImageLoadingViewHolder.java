/*
 * Holds a row's image and progress bar; both fields start null until assigned after the holder is
 * constructed.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageLoadingViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public ProgressBar progressBar;

    public ImageLoadingViewHolder(View itemView) {
        super(itemView);
    }
}
