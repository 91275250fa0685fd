package app.listeners;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends r0.Y_2 {
    /**
     * Never assigned here; it stays null until a caller sets it.
     */
    public ImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
