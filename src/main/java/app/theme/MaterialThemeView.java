package app.theme;

import U.b_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.media.session.a_2;
import android.util.AttributeSet;

import m.D_2;

public final class MaterialThemeView extends D_2 {

    /**
     * Order matters: ColorStateList uses the first row whose states all match, and each row pairs
     * with the color at the same index. A negative id means that state must be absent.
     */
    public static final int[][] stateList = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public MaterialThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built once and cached in themeTintList, so later calls return the same instance.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int[] colors = new int[4];
            int background = a_2.s(this, 2130903362);
            int defaultTextColor = a_2.s(this, 2130903381);
            int mainTextColor = a_2.s(this, 2130903404);

            // Indices follow the stateList rows. The two disabled rows get the same 0.38 blend, so
            // checked and unchecked look alike when disabled.
            colors[0] = a_2.x(mainTextColor, 1.0F, background);
            colors[1] = a_2.x(mainTextColor, 0.54F, defaultTextColor);
            colors[2] = a_2.x(mainTextColor, 0.38F, defaultTextColor);
            colors[3] = a_2.x(mainTextColor, 0.38F, defaultTextColor);

            themeTintList = new ColorStateList(stateList, colors);
        }

        return themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplied on attach only when the flag is on and b_2.a returns null for this view.
        if (useMaterialThemeColors && b_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            b_2.c(this, getMaterialThemeColorsTintList());
        } else {
            b_2.c(this, null);
        }
    }
}
