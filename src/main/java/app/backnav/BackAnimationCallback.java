/*
 * The four hooks a back-gesture animation implements: start, progress, cancel and invoke.
 */
package app.backnav;

import android.window.BackEvent;

public interface BackAnimationCallback {
    void cancel();

    void invoke();

    void progress(BackEvent backEvent);

    void start(BackEvent backEvent);
}
