package app.backnav;

import app.activity.BackEventWrapper;

/**
 * Receives the back gesture stages: start, then any progress updates, then invoke or cancel.
 */
public interface BackAnimationCallback {
    void cancel();

    void invoke();

    void progress(BackEventWrapper backEvent);

    void start(BackEventWrapper backEvent);
}
