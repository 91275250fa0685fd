/*
 * Starts the app cold from SplashActivity, which stores an auth token and a default country and
 * hands over to a filled HomeActivity. The first test then pages the feed, refreshes it and checks
 * where the bottom bar's buttons lead. The other tests show that an expired stored token is
 * swapped for a new one, and that an offline start offers a retry that carries on to Home once the
 * app is online.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

public class StartTest extends AppTest {

    @Test
    public void splashLeadsToAFilledHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = next(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
        // The stored token must have exactly three dot-separated parts.
        assertEquals(3, prefs("auth_prefs").getString("token", "").split("\\.").length);
        assertEquals("IR", prefs("com.galvaza.petroshop").getString("default_country", null));

        await("home lists", () -> home.feedItems.size() == 5 && home.mainListItems.size() > 0
                && home.categoryRecycler.getAdapter() != null && home.categoryRecycler.getAdapter().getItemCount() > 0
                && home.sliderPager.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, home.feedRecycler.getVisibility());
        int specials = home.mainListItems.size();

        // Scrolling to the end of the page loads the feed's next page.
        home.homeScroll.scrollTo(0, home.homeScroll.getChildAt(0).getMeasuredHeight() - home.homeScroll.getMeasuredHeight());
        // The first page holds 5 feed items and the next adds 3, so 8 means exactly one more page
        // came in.
        await("second feed page", () -> home.feedItems.size() == 8);

        // Pull-to-refresh starts the lists over instead of adding to them.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(home.refreshLayout, "mListener")).onRefresh();
        // Back to 5 rather than 13 (8 + 5), with the special list at its first size, shows that
        // the refresh replaced the lists instead of appending to them.
        await("refreshed feed", () -> home.feedItems.size() == 5 && home.mainListItems.size() == specials);

        // The bottom bar: a guest tapping "add" is sent to the login screen.
        home.findViewById(R.id.btn_add).performClick();
        assertEquals(SendOtpActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_special).performClick();
        assertEquals(SpecialActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredStoredTokenIsReplaced() {
        // The payload is URL-safe Base64 without line wrapping, so it fits between the dots; its
        // exp of 1000 is what the splash has to treat as expired.
        String payload = Base64.encodeToString("{\"exp\":1000}".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        String expired = "eyJhbGciOiJIUzI1NiJ9." + payload + ".sig";
        prefs("auth_prefs").edit().putString("token", expired).commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, HomeActivity.class);
        // The default is the expired token itself, so a missing token also fails this check; the
        // splash must have stored a different one.
        assertNotEquals(expired, prefs("auth_prefs").getString("token", expired));
    }

    @Test
    public void offlineShowsRetryWhichTriesAgain() {
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await("retry text", () -> splash.retryView.getVisibility() == View.VISIBLE);
        // While offline the splash starts no activity and waits on its retry view.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        setOnline(true);
        splash.retryView.performClick();
        next(splash, HomeActivity.class);
    }
}
