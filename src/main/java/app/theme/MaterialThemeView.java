/*
 * A radio button that can tint its button from three theme colors. setUseMaterialThemeColors
 * installs or clears that tint. onAttachedToWindow applies it again when the flag is set and no
 * button tint list is present. The four colors follow the enabled and checked combinations in
 * stateList.
 */
package app.theme;

import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import com.google.android.material.color.MaterialColors;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class MaterialThemeView extends AppCompatRadioButton {

    /**
     * Rows match colors by index. ColorStateList takes the first matching row, and a negative
     * attribute means that state must be off.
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

    private ColorStateList getMaterialThemeColorsTintList() {
        // The tint list is built once on first use and reused on later calls.
        if (themeTintList == null) {
            int[] colors = new int[4];
            int background = MaterialColors.getColor(this, 2130903362);
            int defaultTextColor = MaterialColors.getColor(this, 2130903381);
            int mainTextColor = MaterialColors.getColor(this, 2130903404);

            // Each layer call draws its second color over mainTextColor at the given alpha: fully
            // for enabled checked, 54% for enabled unchecked, and 38% for both disabled rows.
            colors[0] = MaterialColors.layer(mainTextColor, background, 1.0F);
            colors[1] = MaterialColors.layer(mainTextColor, defaultTextColor, 0.54F);
            colors[2] = MaterialColors.layer(mainTextColor, defaultTextColor, 0.38F);
            colors[3] = MaterialColors.layer(mainTextColor, defaultTextColor, 0.38F);

            themeTintList = new ColorStateList(stateList, colors);
        }

        return themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplied on attach only when the flag is on and the button has no tint list of its own.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
