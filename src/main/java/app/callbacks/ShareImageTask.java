/*
 * Builds an image file on a background thread and hands it to the UI. It loads imageUrl through
 * Glide as a Bitmap and waits for it. It then passes that Bitmap with the given bitmap and text to
 * the activity's drawWatermark, writes the result with saveBitmapToFile, and posts an ActivityTask
 * of kind 5 carrying the file path and title to the UI thread. If loading is interrupted or fails,
 * the Glide request is cleared and an error toast is posted instead.
 */
package app.callbacks;

import android.graphics.Bitmap;

import app.tasks.ActivityTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.DetailActivity;

import java.util.concurrent.ExecutionException;

import com.bumptech.glide.request.FutureTarget;

public final class ShareImageTask implements Runnable {
    public final String title;
    public final DetailActivity activity;
    public final String imageUrl;
    public final String text;
    public final Bitmap bitmap;

    public ShareImageTask(DetailActivity activity, String imageUrl, Bitmap bitmap, String text, String title) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.bitmap = bitmap;
        this.text = text;
        this.title = title;
    }

    @Override
    public final void run() {
        String imageUrl = this.imageUrl;
        Bitmap bitmap = this.bitmap;
        String text = this.text;
        String title = this.title;
        DetailActivity activity = this.activity;
        FutureTarget future = null;
        try {
            RequestManager requestManager = Glide.with(activity);
            // Load the image as a Bitmap and wait for it on this background thread
            RequestBuilder requestBuilder = requestManager.asBitmap().load(imageUrl);
            future = requestBuilder.submit();
            // drawWatermark receives the stored bitmap first and the downloaded one second, and
            // the returned Bitmap is what gets saved.
            String path = activity.saveBitmapToFile(activity.drawWatermark(bitmap, (Bitmap) future.get(), text));
            activity.runOnUiThread(new ActivityTask(activity, path, title, 5));
            // The Glide request is cleared only after the file has been written and the UI task
            // posted, so the downloaded Bitmap stays available until it has been used.
            Glide.with(activity).clear(future);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // The request is released and the user told that the image could not be shared.
            Glide.with(activity).clear(future);
            // The toast is posted through runOnUiThread because this method runs off the UI
            // thread.
            activity.runOnUiThread(() -> activity.showToastRes(R.string.error));
        }
    }
}
