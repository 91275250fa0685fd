package com.galvaza.petroshop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

/** What the tests of PostAd, MyAds, Membership, Assistant and VideoVerification share. */
abstract class PostAdTestSupport extends AppTest {

    /** The list's row once the list has laid it out. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The page of a tab, once its first answer is shown. */
    static View page(MyAdsActivity myAds, int tab) {
        myAds.tabLayout.getTabAt(tab).view.performClick();
        await("tab " + tab, () -> {
            Fragment f = myAds.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
            return f != null && f.getView() != null && (rows(f.getView()) > 0 || f.getView().findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        });
        return myAds.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
    }

    static int rows(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A finger put down on the view and lifted. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The system's part: the picker that `opener` started for a result has finished; its result goes back. */
    static void returnResult(Activity opener, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(opener).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Every text the view shows, joined. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static String serverUrl() throws IOException {
        return "http://127.0.0.1:" + StubServer.configPort() + "/";
    }

    /** What the server serves at the URL (as a browser or image loader fetches it); null for an error. */
    static byte[] fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (c.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
