package slider;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change callback of the image sliders: kind 1 the home slider, 2 the profile banner, 3 the
 * sub-category slider. The pager's dots indicator follows the page by itself, so no page change
 * needs more than the base callback does.
 */
public class SliderPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;

    public SliderPageCallback(int kind) {
        this.kind = kind;
    }
}
