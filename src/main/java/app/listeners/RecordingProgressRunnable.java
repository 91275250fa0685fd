package app.listeners;

import com.galvaza.petroshop.VideoVerificationActivity;

/**
 * Runs on the screen's timerHandler while a verification video records: fills the progress ring a
 * step each second over the 30 s the camera records at most, posting itself again until then.
 * Stopping the recording drops it from the handler.
 */
public final class RecordingProgressRunnable implements Runnable {
    private static final int MAX_SECONDS = 30;

    public final VideoVerificationActivity activity;
    private int seconds;

    public RecordingProgressRunnable(VideoVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressRing.setProgress(seconds * 100 / MAX_SECONDS);
        if (seconds < MAX_SECONDS) {
            seconds++;
            activity.timerHandler.postDelayed(this, 1000L);
        }
    }
}
