/*
 * Checks the profile screen for a logged-in user and again after logout. The first test waits for
 * the account to load, checks its panels and counts, clicks every row and card in a table that
 * pairs each view with the activity it must start, then opens the account form to see when save is
 * enabled. The second goes from Home's add button through logout and its confirmation sheet,
 * checks the cleared preferences and the guest panels, and ends by logging in again from the guest
 * profile's add button.
 */
package com.galvaza.petroshop;

import static com.galvaza.petroshop.HomeTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galvaza.petroshop.ads.AddActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTest {

    @Test
    public void theAccountShowsAndRowsOpenTheirScreens() {
        ProfileActivity profile = logInFrom(startHome(), "09120000445");
        // The account loads after login, so the title is awaited before the other fields are read.
        await("the account", () -> profile.titleText.getText().toString().equals("علی رضایی"));
        assertEquals("ali_rezaei", profile.profileNameText.getText().toString());
        assertEquals("4", profile.orderCountText.getText().toString());
        assertEquals(View.VISIBLE, profile.logoutPanel.getVisibility());
        assertEquals(View.GONE, profile.loginPanel.getVisibility());
        assertEquals("شما وارد حساب خود شده‌اید", profile.registerPromptText.getText().toString());

        // Each pair is a view and the activity its click must start; the orders row and card both
        // open MyAdsActivity, while the wallet row opens transactions and the wallet card opens
        // membership.
        Object[][] rows = {{profile.ordersRow, MyAdsActivity.class}, {profile.ordersCard, MyAdsActivity.class},
                {profile.favoritesRow, MyFavoritesActivity.class}, {profile.favoritesCard, MyFavoritesActivity.class},
                {profile.walletRow, MyTransactionActivity.class}, {profile.notificationsRow, MyNotificationActivity.class},
                {profile.walletCard, MembershipActivity.class}, {profile.reviewsCard, VideoVerificationIntroActivity.class},
                {profile.supportRow, BlogActivity.class}, {profile.couponsRow, MainCategoryActivity.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            assertStarted(profile, (Class<?>) row[1]);
        }

        profile.profileInfoRow.performClick();
        MyAccountActivity account = next(profile, MyAccountActivity.class);
        await("the fields", () -> account.nameInput.getText().toString().equals("علی"));
        assertEquals("رضایی", account.familyInput.getText().toString());
        assertEquals("09120000445", account.phoneInput.getText().toString());
        assertEquals("ali@shop.example", account.emailInput.getText().toString());
        assertEquals("https://shop.example/ali", account.addressInput.getText().toString());
        // Save starts disabled while the fields still hold what was loaded.
        assertFalse(account.saveButton.isEnabled());
        // A touch makes the fields editable; an edit enables save, and typing back the loaded text disables it.
        touch(account.nameInput);
        account.nameInput.getText().append("x");
        assertTrue(account.saveButton.isEnabled());
        touch(account.familyInput);
        // Trace from the three-letter loaded name: with x appended it has 4 letters, y makes 5,
        // delete(4, 5) drops y and the text still differs, so save stays on; delete(3, 4) drops x,
        // the name equals the loaded text again and save turns off.
        account.nameInput.getText().append("y");
        account.nameInput.getText().delete(4, 5);
        assertTrue(account.saveButton.isEnabled());
        account.nameInput.getText().delete(3, 4);
        assertEquals("علی", account.nameInput.getText().toString());
        assertFalse(account.saveButton.isEnabled());
    }

    /**
     * Only a down event at (5, 5) is sent, with no up; the test relies on the down alone making
     * the field editable.
     */
    private static void touch(View field) {
        field.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    @Test
    public void addNeedsLoginAgainAfterTheLogout() {
        ProfileActivity profile = logInFrom(startHome(), "09120000445");
        profile.findViewById(R.id.btn_home).performClick();
        HomeActivity home = next(profile, HomeActivity.class);
        // Opening Home from the profile finishes the profile.
        assertTrue(profile.isFinishing());
        // The unread badge shows for this logged-in user; after logout the guest Home hides it.
        await("the unread badge", () -> home.notifyView.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.btn_add).performClick();
        // While logged in, add opens the ad form directly.
        assertStarted(home, AddActivity.class);

        home.findViewById(R.id.btn_profile).performClick();
        ProfileActivity again = next(home, ProfileActivity.class);
        again.logoutRow.performClick();
        // The latest dialog is the logout sheet; confirming closes it and opens Home as a guest.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnLogoutConfirm).performClick();
        assertFalse(sheet.isShowing());
        HomeActivity guestHome = next(again, HomeActivity.class);
        // The defaults true and null make these checks fail unless logout actually wrote false and
        // empty strings for the three keys.
        assertFalse(appPrefs().getBoolean("is_login", true));
        assertEquals("", appPrefs().getString("user_id", null));
        assertEquals("", appPrefs().getString("user_confirm", null));
        assertEquals(View.GONE, guestHome.notifyView.getVisibility());
        guestHome.findViewById(R.id.btn_add).performClick();
        // As a guest, add leads to the OTP screen instead of the form.
        assertStarted(guestHome, SendOtpActivity.class);

        guestHome.findViewById(R.id.btn_profile).performClick();
        ProfileActivity guest = next(guestHome, ProfileActivity.class);
        assertEquals(View.VISIBLE, guest.loginPanel.getVisibility());
        assertEquals(View.GONE, guest.logoutRow.getVisibility());
        assertEquals("اطلاعات حساب", guest.registerPromptText.getText().toString());

        // A login from this profile's add button shows here when the user comes back.
        forgetStarted();
        guest.findViewById(R.id.btn_add).performClick();
        // The login goes through the screen started by the add button; back on the same guest
        // ProfileActivity, the logged-in panel and account title appear again.
        logIn(guest, "09120000445");
        comeBack(guest);
        assertEquals(View.VISIBLE, guest.logoutPanel.getVisibility());
        await("the account", () -> guest.titleText.getText().toString().equals("علی رضایی"));
    }
}
