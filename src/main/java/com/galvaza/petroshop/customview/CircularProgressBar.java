package com.galvaza.petroshop.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galvaza.petroshop.R;

/**
 * Draws progress as an orange arc out of maxProgress.
 */
public class CircularProgressBar extends View {
    public final Paint paint;
    public final RectF bounds;
    public int progress = 0;
    public int maxProgress = 100;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20f);
        paint.setColor(getResources().getColor(R.color.colorOrange));
        bounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc bounds are inset by half the 20px stroke, so the whole stroke stays inside the view.
        bounds.set(10f, 10f, getWidth() - 10f, getHeight() - 10f);
        // Arc starts at the top and sweeps clockwise in proportion to progress
        canvas.drawArc(bounds, -90f, ((float) this.progress) * 360f / ((float) this.maxProgress), false, this.paint);
    }

    /**
     * Unlike setProgress, this does not invalidate, so the new maximum appears on the next draw. A
     * zero maximum makes the sweep a float division by zero.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
