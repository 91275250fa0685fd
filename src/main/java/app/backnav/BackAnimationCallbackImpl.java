/*
 * Passes platform back-animation events on to a BackAnimationCallback, gated by the owning
 * registrar. Start, progress and cancel are dropped while the registrar holds no callback, while
 * invoke is passed on with no such check.
 */
package app.backnav;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;


/**
 * Adapts platform back events to BackAnimationCallback.
 */
public final class BackAnimationCallbackImpl implements OnBackAnimationCallback {
    public final BackAnimationCallback animationCallback;
    public final BackCallbackRegistrar owner;

    public BackAnimationCallbackImpl(BackCallbackRegistrar backAnimationOwner, BackAnimationCallback backAnimationCallback) {
        this.owner = backAnimationOwner;
        this.animationCallback = backAnimationCallback;
    }

    public final void onBackCancelled() {
        // owner.callback is null before a registration succeeds and after unregister, so gesture
        // events outside that window are ignored.
        if (this.owner.callback == null) {
            return;
        }
        this.animationCallback.cancel();
    }

    public final void onBackInvoked() {
        this.animationCallback.invoke();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.callback == null) {
            return;
        }
        this.animationCallback.progress(backEvent);
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.callback == null) {
            return;
        }
        this.animationCallback.start(backEvent);
    }
}
