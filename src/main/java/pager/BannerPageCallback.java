package pager;

import slider.SliderPageCallback;

/** The slider page callback under the name ProfileActivity uses. */
public final class BannerPageCallback extends SliderPageCallback {
    public BannerPageCallback(int kind) { super(kind); }
}
