package app.listeners;

import com.galvaza.petroshop.VideoVerificationActivity;

/**
 * Holds a fixed reference to one VideoVerificationActivity and has no behavior.
 */
public final class VideoActivityHolder {

  public final VideoVerificationActivity activity;
  public VideoActivityHolder(VideoVerificationActivity activity) {
    this.activity = activity;
  }

}
