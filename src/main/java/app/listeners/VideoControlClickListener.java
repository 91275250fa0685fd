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
import app.network.api.ApiService;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.VideoVerificationActivity;
import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.util.regex.Pattern;

/**
 * One listener for three video controls. mode 0 is the record button, 1 is delete, and any other
 * value is play.
 */
public final class VideoControlClickListener implements View.OnClickListener {

  public final int mode;
  public final VideoVerificationActivity activity;
  public VideoControlClickListener(VideoVerificationActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    VideoVerificationActivity o = this.activity;
    switch (mode) {
      case 0:
        // recordingState cycles through "start", "stop" and "upload", and each click acts on the
        // current state.
        if ("start".equals(o.recordingState)) {
          // The state changes before capture begins, so the next click takes the stop branch.
          o.recordingState = "stop";
          o.recordButton.setIconResource(R.drawable.ic_stop);
          CameraView cameraView = o.cameraView;
          File file = o.createOutputFile();
          // A null output file aborts the click with an exception before any capture task is
          // built.
          if (file == null) throw new IllegalStateException("file and fileDescriptor are both null.");
          cameraView.takeVideo(file);
          o.timerHandler = new Handler();
          o.timerHandler.post(new ActivityRunnable(o));
          o.timerHandler.post(null);
          break;
        }
        if ("stop".equals(o.recordingState)) {
          VideoVerificationActivity.onStopRecording(o);
          o.showToast("stop record");
          break;
        }
        if ("upload".equals(o.recordingState)) {
          Handler handler = o.timerHandler;
          if (handler != null) {
            handler.removeCallbacks(null);
          }
          o.progressRing.setProgress(100);
          o.showToast("upload active");
          // With no connection nothing is sent and the state stays "upload", so the next click
          // tries again.
          if (ApiClient.isNetworkAvailable(o)) {
            // Each text field is sent as its own text/plain part, beside the file part named
            // "video".
            RequestBody userIdBody = RequestBody.create(MediaType.get("text/plain"), o.userId);
            RequestBody mobileBody = RequestBody.create(MediaType.get("text/plain"), o.userMobile);
            RequestBody confirmBody = RequestBody.create(MediaType.get("text/plain"), o.userConfirm);
            RequestBody nameBody = RequestBody.create(MediaType.get("text/plain"), o.userFirstName + " " + o.userLastName);
            MediaType videoType = MediaType.get("video/*");
            File recordedFile = o.recordedFile;
            Intrinsics.checkNotNullParameter(recordedFile, "file");
            FileRequestBody fileBody = new FileRequestBody(videoType, recordedFile, 2);
            MultipartBody.Part part = MultipartBody.Part.createFormData("video", o.recordedFile.getName(), fileBody);
            ((ApiService) ApiClient.getInstance().getService()).uploadVideo(userIdBody, mobileBody, confirmBody, nameBody, part).enqueue(new ActivityCallback(10, o));
          } else {
            o.showToastRes(R.string.no_internet);
          }
        }
        break;
      case 1:
        // The state resets to "start" whether or not the deletion succeeds.
        o.recordingState = "start";
        File recordedFile = o.recordedFile;
        if (recordedFile != null && recordedFile.exists()) {
          // recreate() runs only after a successful delete. On failure only the button and ring
          // are reset.
          if (o.recordedFile.delete()) {
            o.recreate();
            Toast.makeText(o, "Video deleted", 0).show();
          } else {
            Toast.makeText(o, "Failed to delete video", 0).show();
          }
        } else {
          Toast.makeText(o, "No recorded video available", 0).show();
        }
        o.recordButton.setIconResource(R.drawable.ic_record);
        ColorStateList list = ColorStateList.valueOf(o.getResources().getColor(R.color.colorRed));
        o.recordButton.setIconTint(list);
        o.recordButton.setStrokeColorResource(R.color.colorRed);
        ColorStateList list1 = ColorStateList.valueOf(o.getResources().getColor(R.color.colorGray));
        o.recordButton.setBackgroundTintList(list1);
        o.showToast("delete video");
        o.progressRing.setProgress(0);
        break;
      default:
        o.showToast("play video");
        o.showRecordedPreview();
        break;
    }
  }

}
