package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import r0.Y_2;

/**
 * Holds an image and its progress bar. The fields are assigned after construction.
 */
public final class ImageLoadingViewHolder extends Y_2 {

    public ImageView imageView;
    public ProgressBar progressBar;

    public ImageLoadingViewHolder(View itemView) {
        super(itemView);
    }
}
