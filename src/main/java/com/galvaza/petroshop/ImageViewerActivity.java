/*
 * Full-screen viewer for one image whose URL arrives in the IMAGE_URL extra. onCreate paints the
 * status bar black and loads the image with Glide into the photo view. A default drawable shows
 * while loading and on failure. A HideLoaderCallback is registered as the request listener, and
 * the view gets a pinch-to-zoom touch handler. The close button gets a ScreenClickListener built
 * with 4.
 */
package com.galvaza.petroshop;

import app.listeners.ScreenClickListener;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.listeners.HideLoaderCallback;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;

import app.base.BaseActivity;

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

    backButton = findViewById(R.id.close_bar);

    photoView = findViewById(R.id.image_id);

    progressBar = findViewById(R.id.progress_view_id);

    backButton.bringToFront(); // Ensure backButton is drawn above photoView

    Intent intent = getIntent();

    if (intent != null) {

      String imageUrl = intent.getStringExtra("IMAGE_URL"); // Retrieve the extra data from intent

      // Glide shows the error drawable when a load fails, including a null URL when no fallback is
      // set, rather than throwing.
      RequestBuilder request = Glide.with(this)
          .load(imageUrl)
          .placeholder(R.drawable.default_image_2x1)
          .error(R.drawable.default_image_2x1);
      HideLoaderCallback hideLoader = new HideLoaderCallback(0, this);
      // The listener is added before into(), which starts the request, so it sees both success and
      // failure.
      request.listener(hideLoader);
      request.into(photoView);

      // Pinch-to-zoom and double-tap handling for the image
      ImageMatrixTouchHandler touchHandler = new ImageMatrixTouchHandler(this);

      photoView.setOnTouchListener(touchHandler);

    }

    // This is set outside the intent check, so the close button works even when no image was
    // loaded.
    backButton.setOnClickListener(new ScreenClickListener(4, this));

  }

}
