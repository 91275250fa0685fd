package listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.galvaza.petroshop.ads.DetailActivity;

/**
 * Scroll listener of the ad detail page. While the image pager is in sight the floating buttons
 * (share, favorite, report) sit over it; once the page has scrolled past it they give way to the
 * cover bar and the go-to-top button.
 */
public final class DetailScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final DetailActivity activity;
    public final LinearLayout fabLayout;
    public final View coverView;

    public DetailScrollListener(DetailActivity activity, LinearLayout fabLayout, View coverView) {
        this.activity = activity;
        this.fabLayout = fabLayout;
        this.coverView = coverView;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        boolean pastImages = scrollY > activity.imagePager.getHeight();
        fabLayout.setVisibility(pastImages ? View.GONE : View.VISIBLE);
        coverView.setVisibility(pastImages ? View.VISIBLE : View.GONE);
        activity.goToTopText.setVisibility(pastImages ? View.VISIBLE : View.GONE);
    }
}
