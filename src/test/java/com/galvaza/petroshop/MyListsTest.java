/*
 * Tests the favorites, notifications and transactions lists of a logged-in user, plus a guest's
 * notifications. Each list is filled to six rows, through the app's screens or by calling the API
 * service directly. pagesAgainAfterComingBack then checks paging at five rows a page, with offline
 * and failing requests along the way. For each list, the state before any data exists is checked
 * first, and for transactions also the offline state.
 */
package com.galvaza.petroshop;

import static com.galvaza.petroshop.SearchTestViews.count;
import static com.galvaza.petroshop.SearchTestViews.ids;
import static com.galvaza.petroshop.SearchTestViews.pull;
import static com.galvaza.petroshop.SearchTestViews.row;
import static com.galvaza.petroshop.SearchTestViews.scrollToEnd;
import static com.galvaza.petroshop.SearchTestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.model.Account;
import com.galvaza.petroshop.model.Notification;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import app.network.api.ApiService;

/** Favorites, notifications and transactions of a logged-in user. */
public class MyListsTest extends AppTest {

    private static String text(View view, int id) {
        // Throws NullPointerException if the view has no child with that id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Six rows: two pages, and the empty third ends paging; back on the screen, paging starts over.
     * The end of the list offline, or with its request failing, keeps the rows, and the same page comes next.
     */
    private void pagesAgainAfterComingBack(Activity screen, NestedScrollView scroll, View list, List<?> rows, BooleanSupplier ended) {
        // Callers must have six rows on the server, five shown on the first page.
        await("first page", () -> rows.size() == 5);
        setOnline(false);
        scrollToEnd(scroll);
        setOnline(true);
        // Returning to the top makes the next scroll to the end a fresh scroll rather than a
        // scroll to the same spot.
        scroll.scrollTo(0, 0);
        failing(() -> scrollToEnd(scroll));
        assertTrue(list.isShown());
        assertEquals(5, rows.size());
        scroll.scrollTo(0, 0);
        scrollToEnd(scroll);
        await("second page", () -> rows.size() == 6);
        scrollToEnd(scroll);
        // Each caller passes its own screen's loading flag as the sign that the empty third page
        // ended paging.
        await("the end of the list", ended);
        // Opens a row at the top, and comes back.
        scroll.scrollTo(0, 0);
        // Coming back to the screen reloads it from the first page, so six rows become five again.
        comeBack(screen);
        await("first page again", () -> rows.size() == 5);
        scrollToEnd(scroll);
        await("second page again", () -> rows.size() == 6);
    }

    @Test
    public void favoritesMadeOnTheAdsPageAndRefreshAndOpenTheAd() {
        HomeActivity home = startHome();
        ProfileActivity profile = logInFrom(home, "09350000001");
        tap(profile.favoritesRow);
        MyFavoritesActivity none = next(profile, MyFavoritesActivity.class);
        // Before any favorite, the empty layout shows, with the shimmer hidden and the content
        // gone.
        await("empty layout", () -> none.emptyLayout.getVisibility() == View.VISIBLE);
        assertFalse(none.shimmerLayout.isShown());
        assertEquals(View.GONE, none.contentLayout.getVisibility());
        // Six ads of the home feed, each favorited through its detail screen.
        scrollToEnd(home.homeScroll);
        // The home feed's second page brings eight items, more than the six rows tapped below.
        await("second feed page", () -> home.feedItems.size() == 8);
        for (int i = 0; i < 6; i++) {
            tap(row(home.feedRecycler, i));
            DetailActivity detail = next(home, DetailActivity.class);
            // The favorite button exists only once the ad has loaded, so it is awaited before
            // tapping.
            await("ad " + i, () -> detail.favoriteButton != null);
            tap(detail.favoriteButton);
            await("favorited " + i, () -> detail.isFavorite);
        }

        tap(profile.favoritesRow);
        MyFavoritesActivity favorites = next(profile, MyFavoritesActivity.class);
        pagesAgainAfterComingBack(favorites, favorites.scrollView, favorites.favoritesList, favorites.favorites, () -> favorites.isLoading);
        assertEquals(View.GONE, favorites.emptyLayout.getVisibility());
        // Newest first: the six favorites come back as ids 6 down to 1.
        assertEquals(List.of("6", "5", "4", "3", "2", "1"), ids(favorites.favorites));

        pull(favorites.refreshLayout);
        await("refreshed", () -> favorites.favorites.size() == 5);
        // Pulling to refresh resets the page counter to 1 and keeps only the first five.
        assertEquals(1, favorites.currentPage);

        View second = row(favorites.favoritesList, 1);
        assertEquals("گوشی سامسونگ A54", text(second, R.id.txt_title));
        tap(second);
        // The second row is ad 5, as the order above gives.
        assertEquals("5", next(favorites, DetailActivity.class).getIntent().getStringExtra("ads_id"));
    }

    @Test
    public void notificationsFilterAndATapMarksSeenAndOpensTheAd() throws IOException {
        ProfileActivity profile = logInFrom(startHome(), "09350000002");
        tap(profile.notificationsRow);
        MyNotificationActivity screen = next(profile, MyNotificationActivity.class);
        // A new user's welcome notifications: news about an ad, then a link.
        await("notifications", () -> screen.notifications.size() == 2 && count(screen.notificationList) == 2);
        Notification news = (Notification) screen.notifications.get(0);
        assertEquals("news", news.getAction());
        // Seen is a string, "0" or "1".
        assertEquals("0", news.getSeen());

        tap(screen.filterButton);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The filter sheet opens with "all" chosen and is dismissed unchanged.
        assertTrue(((RadioButton) sheet.findViewById(R.id.rbAll)).isChecked());
        sheet.dismiss();

        tap(row(screen.notificationList, 0).findViewById(R.id.card_view));
        // The news notification opens ad 7 and is marked seen on its own, so the mark is awaited.
        assertEquals("7", next(screen, DetailActivity.class).getIntent().getStringExtra("ads_id"));
        await("marked seen", () -> "1".equals(news.getSeen()));
        forgetStarted();
        Notification link = (Notification) screen.notifications.get(1);
        tap(row(screen.notificationList, 1).findViewById(R.id.card_view));
        await("link marked seen", () -> "1".equals(link.getSeen()));
        // The link notification gets marked seen but opens no activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // The server holds both as seen: a refresh shows them so.
        pull(screen.refreshLayout);
        // A refresh empties the list at once, before the reload fills it.
        assertEquals(0, screen.notifications.size());
        await("reloaded", () -> screen.notifications.size() == 2);
        for (Object n : screen.notifications) {
            assertEquals("1", ((Notification) n).getSeen());
        }

        // Another user, on their own phone, writes four messages about ad 1: a notice each.
        ApiService api = (ApiService) ApiClient.getInstance().getService();
        api.sendOtp("09350000099").execute();
        // The verified account supplies the id, mobile and confirm values that the chat request
        // needs.
        Account other = api.verifyOtp("09350000099", server.lastOtp("09350000099")).execute().body();
        for (int i = 0; i < 4; i++) {
            // Sent to the logged-in user's stored id about ad 1; the two welcome notices plus
            // these four make the six rows paging needs.
            api.sendChatMessage(other.getId(), other.getMobile(), other.getConfirm(), appPrefs().getString("user_id", ""), "1", "text", "سلام").execute();
        }
        // A refresh pulls in the new notices before the paging check.
        pull(screen.refreshLayout);
        pagesAgainAfterComingBack(screen, screen.scrollView, screen.notificationList, screen.notifications, () -> screen.isLoading);
    }

    @Test
    public void aGuestGetsNoNotificationsAndIsSentToLogin() {
        HomeActivity home = startHome();
        tap(home.findViewById(R.id.btn_profile));
        ProfileActivity profile = next(home, ProfileActivity.class);
        tap(profile.notificationsRow);
        MyNotificationActivity screen = next(profile, MyNotificationActivity.class);
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        assertEquals(View.GONE, screen.contentLayout.getVisibility());
        assertFalse(screen.shimmerLayout.isShown());
        // For a guest the list never gets an adapter, so nothing was loaded.
        assertEquals(null, screen.notificationList.getAdapter());
        tap(screen.readAllButton);
        // A guest pressing "read all" is sent to the phone screen to log in.
        next(screen, SendOtpActivity.class);
    }

    @Test
    public void transactionsListTheTrialWithItsDetails() throws IOException {
        ProfileActivity profile = logInFrom(startHome(), "09350000003");
        tap(profile.walletRow);
        MyTransactionActivity none = next(profile, MyTransactionActivity.class);
        await("empty list", () -> none.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("تراکنشی برای نمایش نیست", none.messageText.getText().toString());
        assertFalse(none.shimmerLayout.isShown());
        // With no transactions, the error layout carries the empty message while the shimmer is
        // hidden and the content gone.
        assertEquals(View.GONE, none.contentLayout.getVisibility());

        // The free trial, taken on the membership screen, is the user's first transaction.
        tap(profile.walletCard);
        MembershipActivity membership = next(profile, MembershipActivity.class);
        await("plans", () -> count(membership.membershipList) == 3);
        // Row 0 is the trial plan; its card opens the sheet and the sheet's button takes it.
        tap(row(membership.membershipList, 0).findViewById(R.id.card_view));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.buttonGoToPayment));
        // The trial's toast is awaited on the membership screen, since activation is asynchronous.
        await("trial taken", () -> toast(membership).equals("بسته آزمایشی فعال شد"));

        tap(profile.walletRow);
        MyTransactionActivity list = next(profile, MyTransactionActivity.class);
        await("transactions", () -> list.items.size() == 1 && count(list.recyclerView) == 1);
        View trial = row(list.recyclerView, 0);
        // The row's item_city shows the plan and item_time shows the free amount.
        assertEquals("آزمایشی", text(trial, R.id.item_city));
        assertEquals("رایگان", text(trial, R.id.item_time));
        tap(trial.findViewById(R.id.item_message));
        // The details sheet's views are looked up through the dialog window's decor view.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("پرداخت شما با موفقیت انجام شده است", text(sheet, R.id.status));
        assertEquals("آزمایشی", text(sheet, R.id.interval));
        assertEquals("رایگان", text(sheet, R.id.amount));
        assertTrue(text(sheet, R.id.sheet_title).startsWith("جزئیات تراکنش "));

        // Five payments started and left unpaid.
        ApiService api = (ApiService) ApiClient.getInstance().getService();
        for (int i = 0; i < 5; i++) {
            // Five one-month payments started and not paid, plus the trial, make the six rows
            // paging needs.
            api.setPaymentMembership(list.userId, list.userMobile, list.userConfirm, "1", "one-month").execute();
        }
        tap(profile.walletRow);
        MyTransactionActivity six = next(profile, MyTransactionActivity.class);
        // This screen's flag is named loading, not isLoading.
        pagesAgainAfterComingBack(six, six.scrollView, six.recyclerView, six.items, () -> six.loading);

        setOnline(false);
        tap(profile.walletRow);
        MyTransactionActivity offline = next(profile, MyTransactionActivity.class);
        assertEquals(View.VISIBLE, offline.errorLayout.getVisibility());
        assertFalse(offline.shimmerLayout.isShown());
        // Opened offline, the list gets no adapter and shows the error layout.
        assertEquals(null, offline.recyclerView.getAdapter());
    }
}
