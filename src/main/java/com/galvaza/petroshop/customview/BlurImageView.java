/*
 * Draws its image blurred: each draw renders the normal image into an offscreen bitmap, runs it
 * through a RenderScript Gaussian blur and paints the result over the view's bounds. A
 * RenderScript context, a blur script and a pair of input/output allocations are kept between
 * draws. The context is destroyed on detach and rebuilt lazily in onDraw. The allocations are
 * remade when the context is new or the view's size has changed.
 */
package com.galvaza.petroshop.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BlurImageView extends AppCompatImageView {
    /**
     * ScriptIntrinsicBlur accepts radii above 0 and up to 25, so this default is the strongest
     * blur it allows.
     */
    public float blurRadius = 25.0f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RenderScript renderScript = RenderScript.create(getContext());
    public ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
    /**
     * False whenever the allocations are missing or belong to a destroyed context; onDraw rebuilds
     * them while this is false.
     */
    public boolean initialized = false;
    public Allocation inputAllocation;
    public Allocation outputAllocation;

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The context is released here, and made again when the view draws after being attached
        // again (as a recycled list row is).
        RenderScript rs = this.renderScript;
        if (rs != null) {
            rs.destroy();
            this.renderScript = null;
            // Marking the view uninitialized forces onDraw to build allocations in the new
            // context, since the old ones belong to the context just destroyed.
            this.initialized = false;
        }
    }

    /**
     * The new radius is used on the next draw; this setter does not call invalidate.
     */
    public void setBlurRadius(float radius) {
        this.blurRadius = radius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The script is rebuilt together with the context because a script is bound to the context
        // it was created in.
        if (this.renderScript == null) {
            this.renderScript = RenderScript.create(getContext());
            this.blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
        }
        // Allocations are sized on the first draw, and again when the view's size has changed
        if (!this.initialized || this.inputAllocation.getType().getX() != getWidth() || this.inputAllocation.getType().getY() != getHeight()) {
            int width = getWidth();
            int height = getHeight();
            this.inputAllocation = Allocation.createTyped(this.renderScript, Type.createXY(this.renderScript, Element.RGBA_8888(this.renderScript), width, height));
            this.outputAllocation = Allocation.createTyped(this.renderScript, Type.createXY(this.renderScript, Element.RGBA_8888(this.renderScript), width, height));
            this.initialized = true;
        }
        // Draw the image offscreen, blur it and paint the result
        Bitmap buffer = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        super.onDraw(new Canvas(buffer));
        this.inputAllocation.copyFrom(buffer);
        this.blurScript.setInput(this.inputAllocation);
        this.blurScript.setRadius(this.blurRadius);
        this.blurScript.forEach(this.outputAllocation);
        this.outputAllocation.copyTo(buffer);
        canvas.drawBitmap(buffer, null, new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), this.paint);
    }
}
