/*
 * Shared base for back-gesture animators. It stores the target view, a path interpolator with
 * control points (0,0) and (0,1), and fixed durations of 300, 150 and 100 for subclasses.
 */
package app.backnav;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.core.view.animation.PathInterpolatorCompat;

public abstract class BackAnimationBase {
    public final int halfDuration;
    public final TimeInterpolator interpolator;
    public final int mainDuration;
    public final int shortDuration;
    public final View view;

    public BackAnimationBase(View view) {
        this.view = view;
        Context context = view.getContext();
        this.interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f);
        this.mainDuration = 300;
        this.halfDuration = 150;
        this.shortDuration = 100;
    }
}
