/*
 * Opens an ad owner's profile from the seller avatar on a Home ad's detail screen and checks what
 * it shows: name, handle, ad count and the owner's four ads. It also checks paging at the end of
 * the scroll, pull-to-refresh, and the contact sheet, which a guest sees as a login prompt and a
 * member sees filled in. The last test opens the profile offline and expects the error layout in
 * place of the content.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.ads.UserProfileActivity;
import com.galvaza.petroshop.model.AdsLatest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class UserProfileTest extends AppTest {

    /** The owner's avatar on the first ad of Home's feed opens the owner's profile. */
    private static UserProfileActivity openOwner(HomeActivity home) {
        DetailActivity detail = DetailTest.openAd(home, 0);
        detail.sellerAvatar.performClick();
        UserProfileActivity profile = next(detail, UserProfileActivity.class);
        // The profile counts as ready once the name is set and the first page has brought 4 ads.
        await("profile and ads", () -> profile.fullNameText.getText().length() > 0 && profile.items.size() == 4);
        return profile;
    }

    /**
     * Opens the contact bottom sheet from the fab and returns the text of the field with this id;
     * each call opens a new sheet and reads the latest dialog.
     */
    private static String contact(UserProfileActivity profile, int id) {
        profile.fab.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("تماس با علی رضایی", ((TextView) sheet.findViewById(R.id.header)).getText().toString());
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuestSeesTheOwnerAndTheirAdsButNoContactDetails() {
        UserProfileActivity profile = openOwner(startHome());
        assertEquals("علی رضایی", profile.fullNameText.getText().toString());
        assertEquals("@ali_rezaei", profile.subtitleText.getText().toString());
        assertEquals("4", profile.phoneText.getText().toString());
        assertEquals(4, profile.adsAdapter.getItemCount());
        assertEquals(View.VISIBLE, profile.contentLayout.getVisibility());

        // The end of the list asks for the next page; a failed one keeps the list and is asked for again.
        failing(() -> SearchTestViews.scrollToEnd(profile.scrollView));
        assertEquals(View.VISIBLE, profile.contentLayout.getVisibility());
        assertEquals(View.GONE, profile.errorLayout.getVisibility());
        // page stays at 1 after the failed request, so the next scroll to the end asks for the
        // same page again.
        assertEquals(1, profile.page);
        // An empty one keeps the list and ends paging.
        profile.scrollView.scrollTo(0, 0);
        profile.scrollView.scrollTo(0, profile.scrollView.getChildAt(0).getMeasuredHeight() - profile.scrollView.getMeasuredHeight());
        // After the empty reply, page has moved to 2 and loading stays true, while the list keeps
        // its 4 ads.
        await("second page", () -> profile.page == 2 && profile.loading);
        assertEquals(4, profile.items.size());
        // Pull-to-refresh starts over from the first page.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(profile.swipeRefresh, "mListener")).onRefresh();
        // The page goes back to 1 at once, before the refreshed reply arrives.
        assertEquals(1, profile.page);
        // The refresh clears loading again once its 4 ads are back.
        await("refreshed", () -> profile.items.size() == 4 && !profile.loading);

        profile.adsList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the second row opens that ad: the started intent's ads_id equals the id of
        // items[1].
        assertEquals(((AdsLatest) profile.items.get(1)).getId(),
                shadowOf(profile).getNextStartedActivity().getStringExtra("ads_id"));

        assertEquals("برای نمایش اطلاعات وارد شوید", contact(profile, R.id.value_mobile));

        DetailTest.onTopOfOthers(profile);
        profile.firstButton.performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void aLoggedInUserSeesTheContactDetails() {
        UserProfileActivity profile = openOwner(DetailTest.loggedInHome(this, "09130000446"));
        assertEquals("09120000445", contact(profile, R.id.value_mobile));
        assertEquals("02144556677", contact(profile, R.id.value_phone));
        assertEquals("ali@shop.example", contact(profile, R.id.value_email));
    }

    @Test
    public void offlineShowsTheErrorLayout() {
        DetailActivity detail = DetailTest.openAd(startHome(), 0);
        // Going offline only after the detail screen has opened lets the ad load, so only the
        // profile's own request fails.
        setOnline(false);
        detail.sellerAvatar.performClick();
        UserProfileActivity profile = next(detail, UserProfileActivity.class);
        assertEquals(profile.getString(R.string.no_internet), toast(profile));
        assertEquals(View.VISIBLE, profile.errorLayout.getVisibility());
        assertEquals(View.GONE, profile.contentLayout.getVisibility());
    }
}
