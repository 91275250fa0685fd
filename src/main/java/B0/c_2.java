package B0;

import slider.SliderPageCallback;

/** The slider page callback under the name SubCategoryActivity uses. */
public final class c_2 extends SliderPageCallback {
    public c_2(int kind) { super(kind); }
}
