/*
 * Shrinks a view while a back gesture progresses and builds the animator that restores it.
 * applyScaleProgress passes progress through the base interpolator, shrinks the view toward its
 * bottom edge by at most two dimension offsets, and counter-scales each direct child vertically.
 * createScaleAnimator returns the view and its children to scale 1.
 */
package app.backnav;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.google.android.material.math.MathUtils;

public final class ScaleBackAnimator extends BackAnimationBase {
    public final float maxXOffset;
    public final float maxYOffset;

    public ScaleBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxXOffset = resources.getDimension(2131099820);
        this.maxYOffset = resources.getDimension(2131099821);
    }

    public final AnimatorSet createScaleAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        // Children are animated only on SCALE_Y, since applyScaleProgress changes only their
        // vertical scale.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        return animatorSet;
    }

    public final void applyScaleProgress(float progress) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Offsets become scale fractions. For example, width 400 with an X offset of 20 gives
        // 0.05, and at interpolated progress 0.5 the lerp yields 0.025, so scaleX is 0.975. A view
        // with zero size returned above, which avoids dividing by zero.
        float maxScaleXDelta = this.maxXOffset / width;
        float maxScaleYDelta = this.maxYOffset / height;
        float scaleXDelta = MathUtils.lerp(0.0f, maxScaleXDelta, interpolation);
        float scaleYDelta = MathUtils.lerp(0.0f, maxScaleYDelta, interpolation);
        float scaleX = 1.0f - scaleXDelta;
        float scaleY = 1.0f - scaleYDelta;
        view.setScaleX(scaleX);
        view.setPivotY(height);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // A pivot of minus the child's top sits on the parent's top edge. A child scaleY
                // of scaleX/scaleY makes the child's net vertical scale equal scaleX, so content
                // is not stretched. A scaleY of 0 falls back to 1.
                childAt.setPivotY(-childAt.getTop());
                childAt.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
            }
        }
    }
}
