/*
 * Checks the logged-in user's ads screen. Extra ads are sent straight to the server the way the
 * add form sends them, and they wait for review. The screen has five status tabs with counts, and
 * each tab's list loads five rows a page. Reaching the end loads the next page, but not while
 * offline or while requests fail. Pull-to-refresh goes back to the first page. scrollToEnd reaches
 * a page's bottom so that the next page is requested.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class MyAdsTest extends PostAdTestSupport {

    /** One more ad of the logged-in user, sent as the add form sends it (set_add_ads.php); it waits for review. */
    static void postAd(String title) throws Exception {
        // The user fields come from the stored login, with "" when a key is missing; only the
        // title is URL-encoded, and category and city are fixed.
        String query = "user_id=" + appPrefs().getString("user_id", "") + "&user_mobile=" + appPrefs().getString("user_mobile", "")
                + "&user_confirm=" + appPrefs().getString("user_confirm", "") + "&main_cat_id=4&sub_cat_id=401&city_code=112931&title="
                + URLEncoder.encode(title, StandardCharsets.UTF_8);
        // Success is judged by the substring "value":"success" in the reply, not by parsing it.
        assertTrue(new String(fetch(serverUrl() + "set_add_ads.php?" + query), StandardCharsets.UTF_8).contains("\"value\":\"success\""));
    }

    static void scrollToEnd(View page) {
        NestedScrollView scroll = page.findViewById(R.id.scrollView);
        // Scrolling to the top first makes the next scrollTo a real change of position; scrolling
        // to the same position does not notify scroll listeners.
        scroll.scrollTo(0, 0);
        // The last offset is the content height minus the viewport height: 2000 and 800 give 1200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    @Test
    public void myAdsCountEachStatusOnItsTabWithPagingAndRefresh() throws Exception {
        ProfileActivity profile = logInFrom(startHome(), "09120000445");
        postAd("لوله مانیسمان ۶ اینچ");
        postAd("کمپرسور باد ۵۰ لیتری");
        profile.ordersCard.performClick();
        MyAdsActivity myAds = next(profile, MyAdsActivity.class);

        // Five tabs with the counts of get_my_account.php, the first one selected.
        await("tabs", () -> myAds.tabLayout.getTabCount() == 5);
        String[] titles = {"همه", "فعال", "در انتظار", "رد شده", "منقضی"};
        // Six in all: four active plus the two ads posted above, which are pending; none are
        // rejected or expired.
        String[] counts = {"6", "4", "2", "0", "0"};
        for (int i = 0; i < 5; i++) {
            View tab = myAds.tabLayout.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.txtTabTitle)).getText().toString());
            assertEquals(counts[i], ((TextView) tab.findViewById(R.id.txtTabItem)).getText().toString());
        }
        assertEquals(0, myAds.viewPager.getCurrentItem());

        // All: a page of five; offline its end asks for nothing, online the next page follows.
        View all = page(myAds, 0);
        // The first page holds five of the six.
        assertEquals(5, rows(all));
        setOnline(false);
        scrollToEnd(all);
        assertEquals(myAds.getString(R.string.no_internet), lastToast());
        setOnline(true);
        // With requests failing, reaching the end must leave the five rows and keep the list
        // visible.
        failing(() -> scrollToEnd(all));
        assertEquals(5, rows(all));
        assertTrue(all.findViewById(R.id.recyclerView).isShown());
        scrollToEnd(all);
        await("second page", () -> rows(all) == 6);
        // Pull to refresh starts over at the first page.
        SwipeRefreshLayout refresh = all.findViewById(R.id.refreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Refreshing drops the second page, so six rows go back to five.
        await("refreshed", () -> rows(all) == 5);

        // Each status on its own tab; an empty one says so.
        assertEquals(4, rows(page(myAds, 1)));
        View pending = page(myAds, 2);
        assertEquals(2, rows(pending));
        // The rows' text is loaded after the count, so this waits for a pending ad's title.
        await("pending rows shown", () -> texts(pending).contains("کمپرسور باد ۵۰ لیتری"));
        // With four more, the pending tab pages as the first one does.
        for (int i = 1; i <= 4; i++) {
            postAd("پمپ آب " + i);
        }
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pending.findViewById(R.id.refreshLayout), "mListener")).onRefresh();
        await("pending first page", () -> rows(pending) == 5);
        setOnline(false);
        // Unlike the first tab, this offline pass checks no toast, only that the rows stay the
        // same.
        scrollToEnd(pending);
        setOnline(true);
        failing(() -> scrollToEnd(pending));
        assertEquals(5, rows(pending));
        scrollToEnd(pending);
        await("pending second page", () -> rows(pending) == 6);
        // The rejected and expired tabs, both counted 0, show their empty layout with the shimmer
        // hidden.
        assertEquals(View.VISIBLE, page(myAds, 3).findViewById(R.id.emptyLayout).getVisibility());
        assertFalse(page(myAds, 3).findViewById(R.id.shimmerLayout).isShown());
        assertEquals(View.VISIBLE, page(myAds, 4).findViewById(R.id.emptyLayout).getVisibility());
    }
}
