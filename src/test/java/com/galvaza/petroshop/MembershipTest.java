/*
 * Covers membership from a logged-in profile: the three plans, the free trial, and a paid plan
 * whose payment is left unfinished. openMembership waits until all three plan rows exist, so later
 * row calls with index 0 to 2 stay in range. planSheet clicks a plan's card and takes the dialog
 * shown last, and text reads a TextView out of that sheet. The paid path goes from the payment
 * screen to an ACTION_VIEW intent. The test fetches the page at that intent's URL and checks that
 * it reports the payment as unpaid, and that the trial is still the current plan.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import app.adapters.MembershipPlanViewHolder;

public class MembershipTest extends PostAdTestSupport {

    /** Profile's membership card. */
    static MembershipActivity openMembership(ProfileActivity profile) {
        // The profile's wallet card is what opens the membership screen.
        profile.walletCard.performClick();
        MembershipActivity membership = next(profile, MembershipActivity.class);
        // Requires both an adapter and exactly three items, since the adapter may not be set yet
        // when the screen opens.
        await("plans", () -> membership.membershipList.getAdapter() != null && membership.membershipList.getAdapter().getItemCount() == 3);
        return membership;
    }

    /** A plan's card, then its sheet. */
    static Dialog planSheet(MembershipActivity membership, int row) {
        ((MembershipPlanViewHolder) row(membership.membershipList, row)).cardView.performClick();
        // Depends on the card click having shown the sheet; otherwise getLatestDialog returns
        // whichever dialog was shown before.
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog sheet, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // sheet has no view with that id.
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void aFreeTrialStartsAtOnceAndAPaidPlanOpensTheBrowserAndStaysUnpaid() throws Exception {
        ProfileActivity profile = logInFrom(startHome(), "09121110003");
        MembershipActivity membership = openMembership(profile);

        // The plans and the current (free) membership.
        MembershipPlanViewHolder trial = (MembershipPlanViewHolder) row(membership.membershipList, 0);
        assertEquals("رایگان به مدت 7 روز", trial.priceView.getText().toString());
        assertEquals(View.GONE, trial.activeView.getVisibility());
        assertEquals("ماهانه 50000 تومان", ((MembershipPlanViewHolder) row(membership.membershipList, 1)).priceView.getText().toString());
        assertEquals(View.VISIBLE, ((MembershipPlanViewHolder) row(membership.membershipList, 2)).recommendedView.getVisibility());
        // The current plan loads separately from the list, so it gets its own await.
        await("current plan", () -> membership.priceValue.getText().toString().equals("عضویت رایگان"));

        // The trial's sheet starts it at once.
        Dialog sheet = planSheet(membership, 0);
        assertEquals("بسته عضویت آزمایشی", text(sheet, R.id.sheet_title));
        assertEquals("3 عدد محدودیت ارسال آگهی", text(sheet, R.id.membershipDetails1));
        assertEquals("فعال سازی رایگان", text(sheet, R.id.buttonGoToPayment));
        sheet.findViewById(R.id.buttonGoToPayment).performClick();
        // Both the price text and the visible membership layout must change before the trial
        // counts as started.
        await("trial active", () -> membership.priceValue.getText().toString().equals("آزمایشی")
                && membership.membershipLayout.getVisibility() == View.VISIBLE);
        assertEquals("7 روز", membership.durationValue.getText().toString());
        await("trial marked", () -> ((MembershipPlanViewHolder) row(membership.membershipList, 0)).activeView.getVisibility() == View.VISIBLE);
        // Reopening the trial's sheet now shows it as the current plan, and pressing its button
        // only toasts.
        sheet = planSheet(membership, 0);
        assertEquals("طرح فعلی", text(sheet, R.id.buttonGoToPayment));
        sheet.findViewById(R.id.buttonGoToPayment).performClick();
        assertEquals("شما این اشتراک را فعال کرده\u200cاید", lastToast());

        // A paid plan: its payment screen, a term picked, then pay.
        forgetStarted();
        planSheet(membership, 1).findViewById(R.id.buttonGoToPayment).performClick();
        MembershipPaymentActivity payment = next(membership, MembershipPaymentActivity.class);
        // The payment screen loads its prices itself; picking a term before they arrive would race
        // that load.
        await("prices", () -> payment.sixMonthPriceText.getText().toString().equals("250000"));
        assertEquals("50000", payment.oneMonthPriceText.getText().toString());
        // The third choice is the term that the fetched page below must report at 250000.
        payment.thirdRadio.performClick();
        setOnline(false);
        payment.payButton.performClick();
        assertEquals(payment.getString(R.string.no_internet), lastToast());
        // Offline, paying opens nothing.
        assertNull(shadowOf(payment).peekNextStartedActivity());
        setOnline(true);
        payment.payButton.performClick();
        // The pay request is asynchronous, so the test waits for the browser intent;
        // getNextStartedActivity then takes it off the queue.
        await("browser", () -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent browser = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Reads the page at the intent's URL as UTF-8, and the assertion prints the page when it
        // fails.
        String page = new String(fetch(browser.getDataString()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("250000 تومان): پرداخت نشده"));

        // Nothing was paid: the trial is still the current plan.
        MembershipActivity again = openMembership(profile);
        await("current plan", () -> again.priceValue.getText().toString().equals("آزمایشی"));
    }
}
