/*
 * Keeps at most one back callback registered on a view's dispatcher. register stores the callback
 * it creates and returns early while one is already held. unregister removes that callback and
 * clears the field, so a later register can run again.
 */
package app.backnav;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


import java.util.Objects;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackAnimationCallback backAnimationCallback) {
        Objects.requireNonNull(backAnimationCallback);
        // The returned callback forwards only the final invoke, so start, progress and cancel
        // never reach the BackAnimationCallback through it.
        return backAnimationCallback::invoke;
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        // With no dispatcher the field stays set, so later register calls keep returning early.
        if (findOnBackInvokedDispatcher == null) {
            return;
        }
        findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(this.callback);
        this.callback = null;
    }

    public void register(BackAnimationCallback backAnimationCallback, View view, boolean overlay) {
        if (this.callback != null) {
            return;
        }
        OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        if (findOnBackInvokedDispatcher == null) {
            return;
        }
        findOnBackInvokedDispatcher.registerOnBackInvokedCallback(overlay ? 1000000 : 0, this.callback = createCallback(backAnimationCallback));
    }
}
