/*
 * Shows a story image full screen from a file path passed in the launching intent, and wires its
 * close, ad-link and save buttons. onCreate decodes the path into storyBitmap and hands the ad
 * slug to two StoryClickListener instances that differ only in their integer argument. On devices
 * below Android 10 it also asks for write-storage permission. The answer to that request arrives
 * in onRequestPermissionsResult, which matches it by the same request code and only reports the
 * outcome in a toast.
 */
package com.galvaza.petroshop;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import app.listeners.ScreenClickListener;

import app.listeners.StoryClickListener;

import app.base.BaseActivity;

public class StoryViewerActivity extends BaseActivity {

    public MaterialButton shareButton;
    public MaterialButton downloadButton;
    public MaterialButton adLinkButton;
    public MaterialButton saveButton;
    public Bitmap storyBitmap;
    public ImageView storyImageView, closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_viewer);

        applyRtlLayout();

        Window window = getWindow();
        window.setStatusBarColor(Color.BLACK);
        View decorView = window.getDecorView();
        // Resetting the flags to SYSTEM_UI_FLAG_VISIBLE clears any light-status-bar flag, so the
        // status bar icons stay light on the black bar set just above.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        storyImageView = findViewById(R.id.story_image_view);

        shareButton = findViewById(R.id.shareButton);
        downloadButton = findViewById(R.id.downloadButton);
        adLinkButton = findViewById(R.id.adLinkButton);
        saveButton = findViewById(R.id.saveButton);

        closeButton = findViewById(R.id.close_button);

        String storyPath = getIntent().getStringExtra("STORY_PATH");
        String adsSlug = getIntent().getStringExtra("ADS_SLUG");

        // Without a STORY_PATH extra the image view stays empty and storyBitmap stays null;
        // decodeFile also returns null for an unreadable file, which leaves the view blank.
        if (storyPath != null) {
            storyBitmap = BitmapFactory.decodeFile(storyPath);
            storyImageView.setImageBitmap(storyBitmap);
        }

        closeButton.setOnClickListener(new ScreenClickListener(10, this));

        adLinkButton.setOnClickListener(new StoryClickListener(this, adsSlug, 1));

        saveButton.setOnClickListener(new StoryClickListener(this, adsSlug, 0));

        applyRegularFont(shareButton);
        applyRegularFont(downloadButton);
        applyRegularFont(adLinkButton);
        applyRegularFont(saveButton);

        // WRITE_EXTERNAL_STORAGE is requested at runtime only below Android 10 (API 29); on newer
        // versions the check is skipped entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PERMISSION_GRANTED) {
                // The request code 112 must equal the one tested in onRequestPermissionsResult, or
                // the result is ignored there.
                androidx.core.app.ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        112);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112) {
            // An empty grantResults array, as when the request is interrupted, is treated as
            // denied.
            if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                showToast("Permission granted");
            } else {
                showToast("Permission denied to write to storage");
            }
        }
    }
}
