/*
 * Tests the ad detail screen opened from Home's feed, for a guest, offline and for a logged-in
 * member. The helpers here, which other tests reuse, open an ad, log in, answer permission
 * requests, fake the task stack, and read started intents, server stores and the clipboard.
 * Started intents come from Robolectric's queue, where getNextStartedActivity removes the intent
 * it returns, so two reads in a row see two different starts. held reads the fake server's private
 * db field by reflection, so store names must match its keys.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaza.petroshop.ads.AllAdsByCategoryActivity;
import com.galvaza.petroshop.ads.DetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DetailTest extends AppTest {

    /** Taps the ad in this row of Home's feed and waits for its details. */
    static DetailActivity openAd(HomeActivity home, int row) {
        RecyclerView feed = home.feedRecycler;
        // The feed fills asynchronously, and a row has a view holder only once it is bound, so the
        // click waits for it.
        await("feed row " + row, () -> feed.findViewHolderForAdapterPosition(row) != null);
        forgetStarted();
        feed.findViewHolderForAdapterPosition(row).itemView.performClick();
        DetailActivity detail = next(home, DetailActivity.class);
        // The detail screen loads the ad after opening, and its content layout turns visible only
        // once the ad is shown.
        await("ad details", () -> detail.contentLayout.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Home, after logging in through its "add" button. */
    static HomeActivity loggedInHome(AppTest test, String mobile) {
        HomeActivity home = startHome();
        test.logInFrom(home, mobile);
        return home;
    }

    /** The system's part: the permission dialog the activity asked for, answered "allow". */
    static void grant(Activity activity, int requestCode, String permission) {
        // The activity's permission request shows up as a started intent. After checking it, the
        // grant is recorded on the shadow application and the result is delivered by hand with
        // code 0, which is PackageManager.PERMISSION_GRANTED.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(activity).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{0});
    }

    /** The system's part for BaseActivity.onBackPressed: the screen is on top of those it came from. */
    static void onTopOfOthers(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Sets a single task of three activities with this one on top, which is what the activity
        // manager then returns to the code under test.
        task.numActivities = 3;
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String screen(Activity activity) {
        // Consumes the next started intent and returns the class name of its target.
        return started(activity).getComponent().getClassName();
    }

    /** What the server holds in this store (favorites, reports, chats). */
    static List<JsonObject> held(AppTest test, String store) {
        Map<String, List<JsonObject>> db = ReflectionHelpers.getField(test.server, "db");
        // Returns null for a name that is not a key of the map.
        return db.get(store);
    }

    static String clip(Activity activity) {
        // Returns the text of the first item of the primary clip; this throws if nothing was
        // copied.
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void anAdWithPhotosFromTheFeed() {
        DetailActivity detail = openAd(startHome(), 0);
        assertEquals("پژو ۲۰۶ تیپ ۲ مدل ۹۸", detail.titleView.getText().toString());
        // The price is shown as the raw number, without separators.
        assertEquals("420000000", detail.priceView.getText().toString());
        assertEquals(2, detail.imagePager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.featuredBadge.getVisibility());
        assertEquals(View.GONE, detail.urgentBadge.getVisibility());
        assertEquals(3, detail.customDataRecycler.getAdapter().getItemCount());
        // The description goes to the WebView through loadDataWithBaseURL, so the test searches
        // the HTML that was loaded.
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("<p>بدون رنگ"));
        // Similar ads arrive after the details, so the test awaits their adapter.
        await("similar ads", () -> detail.horizontalList.getAdapter() != null);
    }

    @Test
    public void aGuestIsSentToLoginAndReachesTheOtherScreens() {
        DetailActivity detail = openAd(startHome(), 0);
        detail.favoriteButton.performClick();
        // For a guest, each of favorite, call and message starts SendOtpActivity, and call and
        // message also show a toast with the owner's name.
        assertEquals(SendOtpActivity.class.getName(), screen(detail));
        detail.callButton.performClick();
        assertEquals(SendOtpActivity.class.getName(), screen(detail));
        assertEquals("برای تماس با علی وارد شوید", toast(detail));
        detail.chatButton.performClick();
        assertEquals(SendOtpActivity.class.getName(), screen(detail));
        assertEquals("برای چت با علی وارد شوید", toast(detail));

        detail.shareButton.performClick();
        // Share opens a dialog, and its copy-link row both starts an intent that wraps the link as
        // EXTRA_INTENT and puts the link on the clipboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.row_copy_link).performClick();
        Intent send = started(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://shop.example/ads/ps1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://shop.example/ads/ps1", clip(detail));

        detail.moreAdsButton.performClick();
        // peek leaves the intent queued, so screen can then consume the same intent and check its
        // target.
        assertEquals("101", shadowOf(detail).peekNextStartedActivity().getStringExtra("SUB_CATEGORY_ID"));
        assertEquals(AllAdsByCategoryActivity.class.getName(), screen(detail));
    }

    @Test
    public void aNegotiablePriceAndAnOfflineOpen() {
        HomeActivity home = startHome();
        DetailActivity detail = openAd(home, 1);
        // Row 1 has no fixed price: the negotiable text replaces the number and the currency label
        // is hidden.
        assertEquals("قیمت توافقی", detail.priceView.getText().toString());
        assertEquals(View.GONE, detail.currencyText.getVisibility());
        assertEquals(View.VISIBLE, detail.urgentBadge.getVisibility());
        assertEquals(View.GONE, detail.featuredBadge.getVisibility());

        setOnline(false);
        // The feed stays on Home from the earlier online load, so row 0 can still be tapped after
        // going offline.
        home.feedRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailActivity offline = next(home, DetailActivity.class);
        // Waits until the refresh spinner stops, which marks the end of the failed load.
        await("offline answer", () -> !offline.refreshLayout.isRefreshing());
        assertEquals(home.getString(R.string.no_internet), toast(offline));
        assertEquals(View.GONE, offline.contentLayout.getVisibility());
    }

    @Test
    public void aMemberTogglesTheFavoriteCallsAndMessagesTheOwner() {
        HomeActivity home = loggedInHome(this, "09130000446");
        DetailActivity detail = openAd(home, 0);
        detail.favoriteButton.performClick();
        // The favorite is written to the server's favorites store, and the flag on the screen
        // flips once the call answers.
        await("favorite added", () -> detail.isFavorite);
        assertEquals("1", held(this, "favorites").get(0).get("ads_id").getAsString());
        detail.favoriteButton.performClick();
        await("favorite removed", () -> !detail.isFavorite);
        assertTrue(held(this, "favorites").isEmpty());

        detail.callButton.performClick();
        Intent dial = started(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the owner's number as a tel: URI.
        assertEquals("tel:09120000445", dial.getDataString());

        NewChatActivity chat = chatAsMember(home, detail);
        // The chat screen receives the owner's id and the ad's id.
        assertEquals("445", chat.ownerId);
        assertEquals("1", chat.adsId);
    }

    /**
     * The message button of a user without a plan opens the membership screen; there the user takes
     * the free trial, opens the ad (row 0 of Home's feed) again, and the button opens the chat.
     */
    static NewChatActivity chatAsMember(HomeActivity home, DetailActivity detail) {
        detail.chatButton.performClick();
        MembershipActivity membership = next(detail, MembershipActivity.class);
        RecyclerView plans = membership.membershipList;
        await("plans", () -> plans.getAdapter() != null && plans.findViewHolderForAdapterPosition(0) != null);
        ((app.adapters.MembershipPlanViewHolder) plans.findViewHolderForAdapterPosition(0)).cardView.performClick();
        // Choosing the first plan opens a dialog whose payment button turns on the trial, and the
        // toast confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonGoToPayment).performClick();
        await("trial", () -> toast(membership).equals("بسته آزمایشی فعال شد"));
        // The ad is opened again as a new detail screen before its message button leads to the
        // chat.
        DetailActivity member = openAd(home, 0);
        member.chatButton.performClick();
        return next(member, NewChatActivity.class);
    }
}
