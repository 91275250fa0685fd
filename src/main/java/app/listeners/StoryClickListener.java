/*
 * Handles two buttons on the story viewer, chosen by mode. Mode 0 saves the story bitmap as a JPEG
 * in the device's Pictures collection. Any other mode copies an ad link built from text to the
 * clipboard. In save mode text names the file; in copy mode it becomes the ad's path segment.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;

import com.galvaza.petroshop.StoryViewerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class StoryClickListener implements View.OnClickListener {

    public final int mode;
    public final StoryViewerActivity activity;
    /**
     * Used as the JPEG file name in mode 0 and as the ad slug in the link in every other mode.
     */
    public final String text;

    public StoryClickListener(@NonNull StoryViewerActivity activity, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        StoryViewerActivity act = activity;
        switch (mode) {

            // save bitmap to gallery
            case 0 -> {
                // storyBitmap is null until the activity holds an image, and a tap before then
                // only shows a toast.
                Bitmap bitmap = act.storyBitmap;
                if (bitmap == null) {
                    act.showToast("استوری آگهی یافت نشد");
                    return;
                }

                // Any exception in this block, from the resolver or the file stream, is caught
                // below, printed, and reported with a generic toast.
                try {
                    OutputStream fos;
                    // From Android 10 (Q) on, the image is written through MediaStore into a
                    // Pictures subfolder without a direct file path. Older versions write straight
                    // into the public Pictures directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, text + ".jpg");
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MarketApp");

                        Uri imageUri = act.getApplicationContext().getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                        fos = act.getApplicationContext().getContentResolver().openOutputStream(imageUri);
                    } else {
                        @SuppressWarnings("deprecation")
                        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MarketApp");
                        // mkdirs also creates missing parent folders. If it fails,
                        // FileOutputStream throws below and the catch reports the error.
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        // Example: text "abc" gives abc.jpg. On this path an existing file with
                        // the same name is overwritten.
                        File image = new File(dir, text + ".jpg");
                        fos = new FileOutputStream(image);
                    }

                    // Quality 100 is the highest JPEG setting. The stream is flushed and closed
                    // before the success toast.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();

                    act.showToast("استوری آگهی با موفقیت ذخیره شد");

                } catch (Exception e) {
                    e.printStackTrace();
                    act.showToast("مشکلی پیش آمد");
                }
            }
            // copy to clipboard
            default -> {
                // The link is a fixed base address followed by text and a trailing slash.
                String adsUrl = "https://shop.example/ads/" + text + "/";

                ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label only describes the clip; pasting yields the link itself.
                ClipData clip = ClipData.newPlainText("Ads Slug", adsUrl);
                clipboard.setPrimaryClip(clip);

                act.showToast("آدرس آگهی با موفقیت کپی شد");
            }

        }
    }

}
