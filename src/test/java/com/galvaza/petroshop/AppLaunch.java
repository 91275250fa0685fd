/*
 * Walks the app from its launcher intent through each activity it starts, advancing Robolectric's
 * main looper in 20 ms steps while real time passes. The loop follows each explicit intent the
 * current screen starts and logs implicit ones by action. It stops once no new screen has come for
 * 5 s, or 15 s after launch if none does; print then dumps the last screen's visible view tree.
 */
package com.galvaza.petroshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Launches the app as a user does: the manifest's launcher activity, then every screen it starts,
 * against the backend the base_url setting names (the stand-in server, started the README's way).
 * Prints each screen it reaches and what the last one shows. Not a test: run it with
 * `mvn -q test -Dtest=AppLaunch`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    public void launch() throws InterruptedException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = start(intent);
        // For example, a screen started at 3 s moves the deadline from 15 s to 8 s, so the run
        // ends 5 s after the latest screen.
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Only the current screen's started intents are read, and each is consumed once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            // An intent without a component names no app class, so it is logged and not started.
            if (next != null && next.getComponent() == null) {
                System.out.println("System screen: " + next.getAction());
            } else if (next != null) {
                screen = start(next);
                end = System.currentTimeMillis() + 5_000;
            }
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + "; it shows:");
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static Activity start(Intent intent) {
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Screen: " + type.getSimpleName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        // Hidden or gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids with package byte 0x7f belong to the app and are printed by entry name; other ids
        // print empty.
        String id = (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "list " + id + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        } else if (view instanceof ViewPager2 && ((ViewPager2) view).getAdapter() != null) {
            System.out.println(indent + "pager " + id + ": " + ((ViewPager2) view).getAdapter().getItemCount() + " pages");
            // A pager is reported by page count only; its children are not walked.
            return;
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + id + ": " + ((TextView) view).getText());
        }
        // List children are skipped too, and the indent never grows, so the output is flat.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
