package app.listeners;

import android.view.View;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;
import com.galvaza.petroshop.VideoVerificationActivity;

/**
 * The camera listener of one VideoVerificationActivity: it keeps the file of the video just taken.
 */
public final class VideoActivityHolder extends CameraListener {

  public final VideoVerificationActivity activity;
  public VideoActivityHolder(VideoVerificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onVideoTaken(VideoResult result) {
    // play, delete and upload all work on this file
    activity.recordedFile = result.getFile();
    // the clip is there: play shows its preview, retake starts over
    activity.playButton.setVisibility(View.VISIBLE);
    activity.retakeButton.setVisibility(View.VISIBLE);
  }

}
