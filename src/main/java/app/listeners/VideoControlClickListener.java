/*
 * Handles clicks for a VideoVerificationActivity in three modes. Mode 0 steps through
 * recordingState: "start" records to a new output file and posts a RecordingProgressRunnable,
 * "stop" ends recording through the activity, and "upload" sends the recorded file with the user
 * id, mobile, confirm value and full name as a multipart request when a network is available. Mode
 * 1 deletes the recorded file, recreating the activity on success, and resets the record button
 * and progress ring; any other mode plays the recorded preview.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.network.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import upload.FileRequestBody;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.VideoVerificationActivity;
import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.util.regex.Pattern;

public final class VideoControlClickListener implements View.OnClickListener {

  public final int mode;
  public final VideoVerificationActivity activity;
  public VideoControlClickListener(VideoVerificationActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    VideoVerificationActivity videoActivity = this.activity;
    switch (mode) {
      case 0:
        // Only the "start" state is changed here, to "stop"; the other states are acted on as
        // found.
        if ("start".equals(videoActivity.recordingState)) {
          videoActivity.recordingState = "stop";
          videoActivity.recordButton.setIconResource(R.drawable.ic_stop);
          CameraView cameraView = videoActivity.cameraView;
          File file = videoActivity.createOutputFile();
          // takeVideo needs a file, so a null output stops the click with an exception before
          // recording starts.
          if (file == null) throw new IllegalStateException("file and fileDescriptor are both null.");
          cameraView.takeVideo(file);
          // A new Handler is kept on the activity for each recording; the upload branch later
          // reads it.
          videoActivity.timerHandler = new Handler();
          videoActivity.timerHandler.post(new RecordingProgressRunnable(videoActivity));
          videoActivity.timerHandler.post(null);
          break;
        }
        if ("stop".equals(videoActivity.recordingState)) {
          VideoVerificationActivity.onStopRecording(videoActivity);
          videoActivity.showToast("stop record");
          break;
        }
        if ("upload".equals(videoActivity.recordingState)) {
          Handler handler = videoActivity.timerHandler;
          if (handler != null) {
            handler.removeCallbacks(null);
          }
          // The ring is filled to 100 before the network check, so it shows full even when nothing
          // is sent.
          videoActivity.progressRing.setProgress(100);
          videoActivity.showToast("upload active");
          if (ApiClient.isNetworkAvailable(videoActivity)) {
            RequestBody userIdBody = RequestBody.create(MediaType.get("text/plain"), videoActivity.userId);
            RequestBody mobileBody = RequestBody.create(MediaType.get("text/plain"), videoActivity.userMobile);
            RequestBody confirmBody = RequestBody.create(MediaType.get("text/plain"), videoActivity.userConfirm);
            // Each text value is its own text/plain part; the name joins first and last name with
            // one space, e.g. "A" and "B" give "A B".
            RequestBody nameBody = RequestBody.create(MediaType.get("text/plain"), videoActivity.userFirstName + " " + videoActivity.userLastName);
            MediaType videoType = MediaType.get("video/*");
            File recordedFile = videoActivity.recordedFile;
            // Throws if no video file is held, before any request is built.
            Intrinsics.checkNotNullParameter(recordedFile, "file");
            FileRequestBody fileBody = new FileRequestBody(videoType, recordedFile, 2);
            // The file goes in the "video" form field under its own name; the answer is handled by
            // ActivityCallback in mode 10.
            MultipartBody.Part part = MultipartBody.Part.createFormData("video", videoActivity.recordedFile.getName(), fileBody);
            ApiClient.getInstance().getService().uploadVideo(userIdBody, mobileBody, confirmBody, nameBody, part).enqueue(new ActivityCallback(10, videoActivity));
          } else {
            videoActivity.showToastRes(R.string.no_internet);
          }
        }
        break;
      case 1:
        // The state returns to "start" whatever happens to the file.
        videoActivity.recordingState = "start";
        File recordedFile = videoActivity.recordedFile;
        if (recordedFile != null && recordedFile.exists()) {
          if (videoActivity.recordedFile.delete()) {
            // The activity is rebuilt only after a successful delete; toast duration 0 is
            // LENGTH_SHORT.
            videoActivity.recreate();
            Toast.makeText(videoActivity, "Video deleted", 0).show();
          } else {
            Toast.makeText(videoActivity, "Failed to delete video", 0).show();
          }
        } else {
          Toast.makeText(videoActivity, "No recorded video available", 0).show();
        }
        // The record button's look and the progress ring are reset on all three outcomes.
        videoActivity.recordButton.setIconResource(R.drawable.ic_record);
        ColorStateList redTint = ColorStateList.valueOf(videoActivity.getResources().getColor(R.color.colorRed));
        videoActivity.recordButton.setIconTint(redTint);
        videoActivity.recordButton.setStrokeColorResource(R.color.colorRed);
        ColorStateList grayTint = ColorStateList.valueOf(videoActivity.getResources().getColor(R.color.colorGray));
        videoActivity.recordButton.setBackgroundTintList(grayTint);
        videoActivity.showToast("delete video");
        videoActivity.progressRing.setProgress(0);
        break;
      default:
        videoActivity.showToast("play video");
        videoActivity.showRecordedPreview();
        break;
    }
  }

}
