/*
 * Full-screen swipeable gallery. It takes a list of image URLs and a start index from the intent
 * and feeds the URLs to a ContentAdapter built with 0 on a ViewPager2. A worm dots indicator is
 * attached, and the pager jumps to the start index.
 */
package com.galvaza.petroshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.listeners.ScreenClickListener;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;

import app.listeners.ContentAdapter;

import app.base.BaseActivity;

public class GalleryViewerActivity extends BaseActivity {

  public ViewPager2 viewPager;
  public WormDotsIndicator dotsIndicator;
  public ImageView closeButton;

  public ArrayList imageUrls;
  public int startPosition;

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_gallery_viewer);

    setRtlLayout();

    Window window = getWindow();
    window.setStatusBarColor(Color.BLACK);
    // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears earlier flags such as a light status bar and
    // leaves light icons on the black bar.
    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

    Intent intent = getIntent();

    imageUrls = intent.getStringArrayListExtra("imageUrls");
    // This defaults to the first image when the extra is missing.
    startPosition = intent.getIntExtra("currentPosition", 0);

    closeButton = findViewById(R.id.close_bar);
    viewPager = findViewById(R.id.viewpager);
    dotsIndicator = findViewById(R.id.dots_indicator);

    ContentAdapter sliderAdapter = new ContentAdapter(0);
    sliderAdapter.context = this;
    sliderAdapter.items = imageUrls;

    viewPager.setAdapter(sliderAdapter);

    dotsIndicator.setViewPager2(viewPager);

    // This is called after the adapter is set, so the index refers to loaded pages. Passing false
    // jumps without the swipe animation; for example, index 3 shows the fourth image at once.
    viewPager.setCurrentItem(startPosition, false);

    closeButton.setOnClickListener(new ScreenClickListener(3, this));

  }

}
