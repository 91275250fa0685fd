/*
 * Follows the special-ads screen opened from Home's bottom bar. It waits for the country-wide
 * lists, pulls to refresh, and opens an ad from the middle list. It then picks a city through
 * StateActivity, which starts a new SpecialActivity for that city. The second test checks that an
 * offline refresh keeps the rows on screen and that opening the screen offline hides every panel.
 */
package com.galvaza.petroshop;

import static com.galvaza.petroshop.SearchTestViews.count;
import static com.galvaza.petroshop.SearchTestViews.pull;
import static com.galvaza.petroshop.SearchTestViews.row;
import static com.galvaza.petroshop.SearchTestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaza.petroshop.ads.DetailActivity;

import org.junit.Test;

public class SpecialTest extends AppTest {

    @Test
    public void specialAdsOfTheCountryRefreshAndThePickedCity() {
        HomeActivity home = startHome();
        tap(home.findViewById(R.id.btn_special));
        SpecialActivity special = next(home, SpecialActivity.class);
        // Featured, urgent and highlighted ads of the whole country.
        await("three rows", () -> count(special.specialList) == 3 && count(special.offerList) == 3 && count(special.promoList) == 2);
        assertTrue(special.headerText.getText().toString().endsWith(" در همه ایران"));
        RecyclerView.Adapter featured = special.specialList.getAdapter();

        pull(special.refreshLayout);
        // A refresh builds a new adapter for the list, so comparing it with the saved one tells
        // the refreshed rows from the first ones even though both lists count 3.
        await("refreshed rows", () -> special.specialList.getAdapter() != featured && count(special.specialList) == 3);

        tap(row(special.offerList, 0));
        assertEquals("2", next(special, DetailActivity.class).getIntent().getStringExtra("ads_id"));

        // The link picks another place and comes back to this screen for it.
        tap(special.moreLink);
        // The link finishes this screen instead of stacking the city picker on top of it.
        assertTrue(special.isFinishing());
        StateActivity states = next(special, StateActivity.class);
        await("popular cities", () -> count(states.districtList) > 1);
        // Row 1 is the second popular city, and picking it starts a fresh SpecialActivity rather
        // than returning to the finished one.
        tap(row(states.districtList, 1));
        SpecialActivity ahvaz = next(states, SpecialActivity.class);
        // In Ahvaz one ad is urgent; nothing is featured or highlighted, so those sections go.
        await("city rows", () -> count(ahvaz.offerList) == 1 && ahvaz.specialPanel.getVisibility() == View.GONE
                && ahvaz.promoPanel.getVisibility() == View.GONE);
        await("city titles", () -> ahvaz.headerText.getText().toString().endsWith(" در اهواز"));
        assertEquals(View.VISIBLE, ahvaz.offerPanel.getVisibility());
    }

    @Test
    public void offlineRefreshKeepsTheRowsAndAnOfflineStartShowsNone() {
        HomeActivity home = startHome();
        tap(home.findViewById(R.id.btn_special));
        SpecialActivity special = next(home, SpecialActivity.class);
        await("rows", () -> count(special.specialList) == 3);
        setOnline(false);
        pull(special.refreshLayout);
        assertEquals(special.getString(R.string.no_internet), toast(special));
        // The failed refresh only toasts; the three earlier rows stay in the list.
        assertEquals(3, count(special.specialList));

        tap(home.findViewById(R.id.btn_special));
        // A screen opened while offline toasts on start and hides all three panels and even the
        // refresh layout, so there is nothing left to pull.
        SpecialActivity offline = next(home, SpecialActivity.class);
        assertEquals(offline.getString(R.string.err_connection), toast(offline));
        assertEquals(View.GONE, offline.specialPanel.getVisibility());
        assertEquals(View.GONE, offline.offerPanel.getVisibility());
        assertEquals(View.GONE, offline.promoPanel.getVisibility());
        assertEquals(View.GONE, offline.refreshLayout.getVisibility());
    }
}
