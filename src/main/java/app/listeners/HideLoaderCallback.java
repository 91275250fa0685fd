package app.listeners;

import android.graphics.drawable.Drawable;

import com.galvaza.petroshop.ImageViewerActivity;

import app.adapters.ImageLoadingViewHolder;
import app.adapters.PhotoCardViewHolder;

/**
 * Hides the progress bar of an image-loading target after both success and failure. mode picks the
 * target type: 0 for an ImageViewerActivity, 1 for a PhotoCardViewHolder, anything else for an
 * ImageLoadingViewHolder. A target of the wrong type throws ClassCastException.
 */
public final class HideLoaderCallback implements X0.d_2 {
    public final Object target;
    public final int mode;

    public HideLoaderCallback(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        Drawable resource = (Drawable)obj;
        switch(mode) {
            case 0: ((ImageViewerActivity) this.target).progressBar.setVisibility(8); break;
            case 1: ((PhotoCardViewHolder) this.target).progressBar.setVisibility(8); break;
            default: ((ImageLoadingViewHolder) this.target).progressBar.setVisibility(8); break;
        }
    }

    @Override
    public final void i(H0.v_2 errRes) {
        switch(mode) {
            case 0: ((ImageViewerActivity) this.target).progressBar.setVisibility(8); break;
            case 1: ((PhotoCardViewHolder) this.target).progressBar.setVisibility(8); break;
            default: ((ImageLoadingViewHolder) this.target).progressBar.setVisibility(8); break;
        }
    }
}
