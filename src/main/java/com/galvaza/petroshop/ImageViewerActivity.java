package com.galvaza.petroshop;

import gestures.GestureHandler;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.b_2;
import com.bumptech.glide.i;

import java.util.ArrayList;

import app.listeners.HideLoaderCallback;

import zoom.ZoomCorrector;
import zoom.ZoomTouchHandler;

import app.base.BaseActivity;

/**
 * Shows the single image from the "IMAGE_URL" extra, with pinch-zoom, drag and double-tap on the
 * image view.
 */
public class ImageViewerActivity extends BaseActivity {

  public ImageView backButton, photoView;
  public ProgressBar progressBar;

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_viewer);
    setRtlLayout();

    Window window = getWindow();
    window.setStatusBarColor(Color.BLACK);
    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

    backButton = (ImageView) findViewById(R.id.close_bar);

    photoView = (ImageView) findViewById(R.id.image_id);

    progressBar = (ProgressBar) findViewById(R.id.progress_view_id);

    backButton.bringToFront(); // Ensure backButton is drawn above photoView

    Intent intent = getIntent();

    if (intent != null) {

      String imageUrl = intent.getStringExtra("IMAGE_URL"); // Retrieve the extra data from intent

      i request = (i) ((i) b_2.c(this)
          .d(this)
          .h(imageUrl)
          .m(R.drawable.default_image_2x1))
          .g(R.drawable.default_image_2x1);
      HideLoaderCallback hideLoader = new HideLoaderCallback(0, this);
      request.K = null;
      request.K = new ArrayList<>();
      request.K.add(hideLoader);
      request.y(photoView);

      // Pinch-to-zoom and double-tap handling for the image
      ZoomCorrector corrector = new ZoomCorrector();
      corrector.target = null;
      // Nine floats hold the 3x3 values of an android.graphics.Matrix.
      corrector.matrixValues = new float[9];
      corrector.maxScale = 4.0F;

      ZoomTouchHandler touchHandler = new ZoomTouchHandler();
      // 40 is only the initial capacity; the list can still grow.
      touchHandler.touchPoints = new ArrayList<>(40);
      touchHandler.pointerPositions = new SparseArray<>();
      touchHandler.corrector = corrector;
      touchHandler.startMatrix = new Matrix();
      touchHandler.mode = 0;
      touchHandler.startPoint = new PointF();
      touchHandler.midPoint = new PointF();
      touchHandler.currentScale = 1.0F;
      touchHandler.dragEnabled = true;
      touchHandler.zoomEnabled = true;
      touchHandler.doubleTapEnabled = true;
      touchHandler.doubleTapTimeout = 100L;
      touchHandler.zoomDuration = 200L;
      touchHandler.releaseDuration = 200L;
      touchHandler.doubleTapDuration = 200L;
      touchHandler.releaseOvershoot = 1.337F;
      touchHandler.releaseFactor = 0.1337F;
      touchHandler.doubleTapZoomScale = 2.5F;
      touchHandler.doubleTapZoomOutScale = 1.4F;

      // The same handler receives both ordinary gestures and double taps.
      GestureHandler gestureHandler = new GestureHandler(1, touchHandler);
      touchHandler.gestureDetector = new GestureDetector(this, gestureHandler);
      touchHandler.gestureDetector.setOnDoubleTapListener(gestureHandler);

      // Touches on the image go to the zoom handler. The close button was brought to front earlier
      // so it still receives its own taps.
      photoView.setOnTouchListener(touchHandler);

    }

    backButton.setOnClickListener(new com.google.android.material.datepicker.k_2(4, this));

  }

}
