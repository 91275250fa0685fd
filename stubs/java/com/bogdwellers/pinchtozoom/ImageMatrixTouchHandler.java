// Stand-in for the pinch-to-zoom library (com.bogdwellers:pinchtozoom, published only on jcenter,
// which no registry the build uses serves). Set as an ImageView's touch listener, it works on the
// view's image matrix: two fingers zoom (up to 4x), one finger drags the zoomed image, and a double
// tap zooms in 2.5x at the tap or back out to the fitted image.
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ImageMatrixTouchHandler implements View.OnTouchListener {
    private static final float MAX_ZOOM = 4.0f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final Matrix matrix = new Matrix();
    private Matrix fittedMatrix = new Matrix();
    private ImageView imageView;
    // Zoom relative to the fitted image: 1 is the image as the view first showed it.
    private float zoom = 1.0f;

    public ImageMatrixTouchHandler(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1.0f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    imageView.setImageMatrix(matrix);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomBy(zoom > 1.0f ? 1.0f / zoom : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof ImageView)) {
            return false;
        }
        ImageView touched = (ImageView) view;
        // The first touch takes over the matrix the view's own scale type computed.
        if (touched != imageView || touched.getScaleType() != ImageView.ScaleType.MATRIX) {
            imageView = touched;
            fittedMatrix = new Matrix(touched.getImageMatrix());
            matrix.set(fittedMatrix);
            zoom = 1.0f;
            touched.setScaleType(ImageView.ScaleType.MATRIX);
            touched.setImageMatrix(matrix);
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(1.0f, Math.min(MAX_ZOOM, zoom * factor));
        if (target == 1.0f) {
            matrix.set(fittedMatrix);
        } else {
            float step = target / zoom;
            matrix.postScale(step, step, focusX, focusY);
        }
        zoom = target;
        imageView.setImageMatrix(matrix);
    }
}
