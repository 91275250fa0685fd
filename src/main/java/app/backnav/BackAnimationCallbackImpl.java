package app.backnav;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import app.activity.BackEventWrapper;

/**
 * Adapts platform back events to BackAnimationCallback and wraps each BackEvent in a
 * BackEventWrapper.
 */
public final class BackAnimationCallbackImpl implements OnBackAnimationCallback {
    public final BackAnimationCallback animationCallback;
    public final BackAnimationOwner owner;

    public BackAnimationCallbackImpl(BackAnimationOwner backAnimationOwner, BackAnimationCallback backAnimationCallback) {
        this.owner = backAnimationOwner;
        this.animationCallback = backAnimationCallback;
    }

    public final void onBackCancelled() {
        // A null owner callback drops the event, so detached owners get no cancel, progress or
        // start.
        if (this.owner.callback == null) {
            return;
        }
        this.animationCallback.cancel();
    }

    public final void onBackInvoked() {
        // Unlike the other three events, this one is not gated on owner.callback.
        this.animationCallback.invoke();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.callback == null) {
            return;
        }
        this.animationCallback.progress(new BackEventWrapper(backEvent));
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.callback == null) {
            return;
        }
        this.animationCallback.start(new BackEventWrapper(backEvent));
    }
}
