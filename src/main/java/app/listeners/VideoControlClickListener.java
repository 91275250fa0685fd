package app.listeners;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.dispatch.CameraPostTask;
import app.dispatch.VideoOptions;
import app.network.api.ApiService;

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
          o.recordButton.setIconResource(2131165497);
          CameraView cameraView = o.cameraView;
          File file = o.createOutputFile();
          VideoOptions options = new VideoOptions();
          // A null output file aborts the click with an exception before any capture task is
          // built.
          if (file == null) throw new IllegalStateException("file and fileDescriptor are both null.");
          w3.q_2 engine = cameraView.B;
          engine.getClass();
          ExecutionMode executionMode = ExecutionMode.BIND;
          CaptureTask task = new CaptureTask(engine, file, options, 17);
          engine.d.d("take video", executionMode, task);
          cameraView.w.post(new CameraPostTask(cameraView, 0));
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
          if (ApiClient.isConnected(o)) {
            Pattern pattern = z4.p_2.d;
            // Each text field is sent as its own text/plain part, beside the file part named
            // "video".
            z4.v_2 userIdBody = RequestBodyFactory.create(A2.b_2.A("text/plain"), o.userId);
            z4.v_2 mobileBody = RequestBodyFactory.create(A2.b_2.A("text/plain"), o.userMobile);
            z4.v_2 confirmBody = RequestBodyFactory.create(A2.b_2.A("text/plain"), o.userConfirm);
            z4.v_2 nameBody = RequestBodyFactory.create(A2.b_2.A("text/plain"), o.userFirstName + " " + o.userLastName);
            z4.p_2 videoType = A2.b_2.A("video/*");
            File recordedFile = o.recordedFile;
            m4.e_2.e(recordedFile, "file");
            FileRequestBody fileBody = new FileRequestBody(videoType, recordedFile, 2);
            MultipartPart part = MultipartPart.create("video", o.recordedFile.getName(), fileBody);
            ((ApiService) ApiClient.getInstance().create()).uploadVideo(userIdBody, mobileBody, confirmBody, nameBody, part).enqueue(new ActivityCallback(10, o));
          } else {
            o.showToastRes(2131755433);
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
        o.recordButton.setIconResource(2131165427);
        ColorStateList list = ColorStateList.valueOf(o.getResources().getColor(2131034914));
        o.recordButton.setIconTint(list);
        o.recordButton.setStrokeColorResource(2131034914);
        ColorStateList list1 = ColorStateList.valueOf(o.getResources().getColor(2131034933));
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
