package com.galvaza.petroshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvaza.petroshop.model.AdsLatest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


public class HomeTest extends AppTest {
    static final String ALL_IRAN = "\u0647\u0645\u0647\u0654 \u0627\u06cc\u0631\u0627\u0646";

    /** Taps the row of the list that shows this text, once the list has it. */
    static void tap(RecyclerView list, String text) {
        await("a row \"" + text + "\"", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail("no row shows " + text);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static void assertStarted(Activity from, Class<?> type) {
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    static String label(HomeActivity home) {
        return home.locationButton.getText().toString();
    }

    @Test
    public void theSheetsPickMovesTheLabelAndTheFeed() {
        HomeActivity home = startHome();
        home.locationButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(home.stateRecycler, "اصفهان");
        assertEquals("انتخاب شهر", home.pickerTitle.getText().toString());
        // Confirm on the city step goes back to the states instead of closing.
        home.confirmButton.performClick();
        assertEquals("انتخاب استان", home.pickerTitle.getText().toString());
        assertTrue(sheet.isShowing());
        tap(home.stateRecycler, "اصفهان");
        tap(home.cityRecycler, "کاشان");
        assertFalse(sheet.isShowing());
        // Kashan has no ad: the feed's answer is empty, nothing from elsewhere stays.
        await("Kashan's feed", () -> home.endReached && label(home).equals("شهر کاشان"));
        assertEquals(0, home.feedItems.size());
        assertEquals("IR.28", appPrefs().getString("state_code", null));

        home.locationButton.performClick();
        tap(home.stateRecycler, "ایران");
        assertEquals(ALL_IRAN, label(home));
        await("nationwide feed", () -> home.feedItems.size() == 5);

        // A popular city on the sheet.
        home.locationButton.performClick();
        tap(home.popularCityRecycler, "اهواز");
        await("Ahvaz's feed", () -> home.feedItems.size() == 2 && label(home).equals("شهر اهواز"));
        for (Object ad : home.feedItems) {
            assertEquals("144448", ((AdsLatest) ad).getCityCode());
        }

        // Home opened later starts on the saved city.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await("saved city's name", () -> label(again).equals("شهر اهواز") && again.feedItems.size() == 2);
        assertEquals(" شهر اهواز", again.searchField.getHint().toString());
    }

    @Test
    public void topButtonsOfflineRefreshAndBackTwice() throws InterruptedException {
        HomeActivity home = startHome();
        home.searchField.performClick();
        assertStarted(home, SearchActivity.class);
        home.notificationButton.performClick();
        assertStarted(home, MyNotificationActivity.class);
        home.chatButton.performClick();
        assertStarted(home, MyChatGPTActivity.class);

        // Offline, pull-to-refresh keeps what the lists hold and says so.
        setOnline(false);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(home.refreshLayout, "mListener")).onRefresh();
        assertEquals(home.getString(R.string.toastNoInternet), lastToast());
        assertEquals(5, home.feedItems.size());
        // Coming back to Home offline hides the lists; back online, they show again.
        comeBack(home);
        assertEquals(View.GONE, home.refreshLayout.getVisibility());
        setOnline(true);
        comeBack(home);
        await("the lists shown again", () -> home.feedRecycler.isShown() && home.categoryRecycler.isShown() && home.feedItems.size() == 5);

        HomeActivity.lastBackPressTime = 0; // as in a fresh process
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.message_exit), lastToast());
        // A press more than two seconds later only warns again; the next one soon after leaves.
        Thread.sleep(2100); // the app reads the wall clock
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
