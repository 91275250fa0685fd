package tasks;

import android.content.Intent;

import app.listeners.SplashConfigCallback;

import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.SplashActivity;

/**
 * A step posted to run later; kind picks it. Kind 12 (target: the splash screen's
 * SplashConfigCallback) comes once the app config is stored: it leaves the splash screen for the
 * home screen.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        SplashActivity activity = ((SplashConfigCallback) target).activity;
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }
}
