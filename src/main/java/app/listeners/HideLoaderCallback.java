package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.galvaza.petroshop.ImageViewerActivity;

import app.adapters.ImageLoadingViewHolder;
import app.adapters.SliderViewHolder;

/**
 * Hides the progress bar of an image-loading target after both success and failure. mode picks the
 * target type: 0 for an ImageViewerActivity, 1 for a SliderViewHolder, anything else for an
 * ImageLoadingViewHolder. A target of the wrong type throws ClassCastException.
 */
public final class HideLoaderCallback implements RequestListener {
    public final Object target;
    public final int mode;

    public HideLoaderCallback(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable)obj;
        switch(mode) {
            case 0: ((ImageViewerActivity) this.target).progressBar.setVisibility(View.GONE); break;
            case 1: ((SliderViewHolder) this.target).progressBar.setVisibility(View.GONE); break;
            default: ((ImageLoadingViewHolder) this.target).progressBar.setVisibility(View.GONE); break;
        }
        // false lets Glide go on and set the image (or the error drawable) on the view.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException errRes, Object model, Target target, boolean isFirstResource) {
        switch(mode) {
            case 0: ((ImageViewerActivity) this.target).progressBar.setVisibility(View.GONE); break;
            case 1: ((SliderViewHolder) this.target).progressBar.setVisibility(View.GONE); break;
            default: ((ImageLoadingViewHolder) this.target).progressBar.setVisibility(View.GONE); break;
        }
        return false;
    }
}
