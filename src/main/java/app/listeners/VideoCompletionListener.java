/*
 * Shows the play button of a VideoVerificationActivity again when the MediaPlayer it listens to
 * finishes, so the clip can be replayed.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.galvaza.petroshop.VideoVerificationActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

  public final VideoVerificationActivity activity;
  public VideoCompletionListener(VideoVerificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    activity.playButton.setVisibility(View.VISIBLE);
  }

}
