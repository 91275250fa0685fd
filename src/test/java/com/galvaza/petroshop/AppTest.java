package com.galvaza.petroshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.base.BaseActivity;
import app.network.ApiClient;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

/** Runs the app's screens under Robolectric against the stand-in server, started in this JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run (callbacks, posted steps) until the condition holds, at most 10 s. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The app's clock moves with the real one, so delayed steps come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the app get and handle the answers to every request it has sent, as a user looking at the
     * screen would before acting: several screens load their first page twice (onCreate, then
     * onResume), and an answer that comes late would replace what the user acted on.
     */
    protected static void settle() {
        Dispatcher requests = requests();
        await("the app's requests to be answered", () -> requests.runningCallsCount() + requests.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static Dispatcher requests() {
        return ((OkHttpClient) ((Retrofit) ReflectionHelpers.getField(
                Proxy.getInvocationHandler(ApiClient.getInstance().getService()), "this$0")).callFactory()).dispatcher();
    }

    /** The network fails the requests that the user's action sends: the server gets none of them in time. */
    protected void failing(Runnable action) {
        synchronized (server) {
            action.run();
            requests().cancelAll();
        }
        settle();
    }

    /** Waits for the screen that the activity starts next, brings it up as the system would, and lets it load. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        await(type.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** The user leaves the screen for another and comes back to it: the system's part. */
    protected static void comeBack(Activity activity) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        system.callActivityOnRestart(activity);
        system.callActivityOnStart(activity);
        system.callActivityOnResume(activity);
    }

    protected static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** The app's preferences file. */
    protected static SharedPreferences appPrefs() {
        return prefs("com.galvaza.petroshop");
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * The launcher's way in: SplashActivity, then the HomeActivity it opens with its lists filled;
     * then the system's part: the dialog for Home's notification permission request, answered.
     */
    protected static HomeActivity startHome() {
        HomeActivity home = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeActivity.class);
        await("home feed", () -> home.feedItems.size() > 0);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(112, asked.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        home.onRequestPermissionsResult(112, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        return home;
    }

    /** Logs in on the OTP screens that `from` opened: the number, then the code the SMS stand-in sent. */
    protected ProfileActivity logIn(Activity from, String mobile) {
        SendOtpActivity send = next(from, SendOtpActivity.class);
        send.phoneInput.setText(mobile);
        send.submitButton.performClick();
        VerifyOtpActivity verify = next(send, VerifyOtpActivity.class);
        String code = server.lastOtp(mobile);
        EditText[] boxes = {verify.otpDigit1, verify.otpDigit2, verify.otpDigit3, verify.otpDigit4};
        for (int i = 0; i < 4; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
        verify.verifyButton.performClick();
        return next(verify, ProfileActivity.class);
    }

    /** Logs in from Home: its "add" sends a guest to the login screens. */
    protected ProfileActivity logInFrom(HomeActivity home, String mobile) {
        forgetStarted();
        home.findViewById(R.id.btn_add).performClick();
        ProfileActivity profile = logIn(home, mobile);
        forgetStarted();
        return profile;
    }

    /** Forgets the screens started so far, so that next(...) sees the coming tap's. */
    protected static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // already seen
        }
    }

    /** The text of the app's custom toast shown last. */
    protected static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.header)).getText().toString();
    }

    /** The text of this screen's own toast. */
    protected static String toast(BaseActivity activity) {
        return activity.toastHolder.messageView.getText().toString();
    }

    /** Plays the system's part for BaseActivity.onBackPressed: the activity alone in its task. */
    protected static void aloneInTask(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 1;
        task.topActivity = activity.getComponentName();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }
}
