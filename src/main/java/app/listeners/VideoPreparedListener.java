/*
 * Starts the activity's video preview once its MediaPlayer is prepared, hiding the play button
 * while the clip plays; it starts the videoPreview view rather than the player it is passed.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.galvaza.petroshop.VideoVerificationActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

  public final VideoVerificationActivity activity;
  public VideoPreparedListener(VideoVerificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    VideoVerificationActivity videoActivity = activity;
    videoActivity.playButton.setVisibility(View.GONE);
    videoActivity.videoPreview.start();
  }

}
