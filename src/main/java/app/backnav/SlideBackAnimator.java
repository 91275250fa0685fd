/*
 * Scales a view anchored to its left or right edge as a back swipe progresses. Horizontally it
 * grows when the swipe starts on the anchored side and shrinks otherwise, and vertically it always
 * shrinks. Children are counter-scaled so that their net horizontal and vertical scales match.
 */
package app.backnav;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.math.MathUtils;

import java.util.WeakHashMap;

public final class SlideBackAnimator extends BackAnimationBase {
    public final float maxTranslateX;
    public final float maxTranslateY;
    public final float minTranslateX;

    public SlideBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxTranslateX = resources.getDimension(2131099825);
        this.minTranslateX = resources.getDimension(2131099824);
        this.maxTranslateY = resources.getDimension(2131099826);
    }

    public final void applySlideProgress(float progress, boolean swipeEdgeLeft, int gravity) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // Start and end gravity are first resolved for the layout direction; the mask test then
        // checks for absolute LEFT.
        boolean gravityLeft = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3) == 3;
        boolean sameSide = swipeEdgeLeft == gravityLeft;
        int width = view.getWidth();
        int height = view.getHeight();
        float widthF = width;
        if (widthF <= 0.0f || height <= 0) {
            return;
        }
        float shrinkX = this.maxTranslateX / widthF;
        float growX = this.minTranslateX / widthF;
        float shrinkY = this.maxTranslateY / height;
        // The parent's pivot sits on the anchored edge, which keeps that edge in place.
        view.setPivotX(gravityLeft ? 0.0f : widthF);
        // For example, width 400 with minTranslateX 8 gives growX 0.02, so at interpolation 1 on
        // the same side scaleX is 1.02 and the children get 0.98. On the other side, maxTranslateX
        // 16 gives scaleX 0.96 and the children stay at 1.
        float scaleXDelta = MathUtils.lerp(0.0f, sameSide ? growX : -shrinkX, interpolation);
        float scaleX = scaleXDelta + 1.0f;
        view.setScaleX(scaleX);
        float scaleY = 1.0f - MathUtils.lerp(0.0f, shrinkY, interpolation);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i = 0;
            while (i < viewGroup.getChildCount()) {
                View childAt = viewGroup.getChildAt(i);
                // In child coordinates, width minus left is the parent's right edge and minus left
                // is its left edge. The child pivot goes on the edge opposite the anchor.
                float pivotX = gravityLeft ? (width - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft();
                childAt.setPivotX(pivotX);
                childAt.setPivotY(-childAt.getTop());
                float childScaleX = sameSide ? 1.0f - scaleXDelta : 1.0f;
                childAt.setScaleX(childScaleX);
                // The net vertical scale equals scaleX times childScaleX, the same as horizontal;
                // a scaleY of 0 falls back to 1.
                childAt.setScaleY(scaleY != 0.0f ? (scaleX / scaleY) * childScaleX : 1.0f);
                i++;
            }
        }
    }
}
