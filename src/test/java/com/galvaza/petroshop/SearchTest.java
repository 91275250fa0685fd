/*
 * Drives the search screen from Home's search field. The first test types a query letter by
 * letter, submits it with the keyboard's search action, follows the results screen through paging,
 * pull-to-refresh and opening an ad, then reopens search to reuse and clear the kept history. The
 * second picks a city first so search adds rows for the city and its state above the country row,
 * then checks a query with no results, a blank query and an offline refresh.
 */
package com.galvaza.petroshop;

import static com.galvaza.petroshop.SearchTestViews.count;
import static com.galvaza.petroshop.SearchTestViews.ids;
import static com.galvaza.petroshop.SearchTestViews.popularCityHome;
import static com.galvaza.petroshop.SearchTestViews.pull;
import static com.galvaza.petroshop.SearchTestViews.row;
import static com.galvaza.petroshop.SearchTestViews.scrollToEnd;
import static com.galvaza.petroshop.SearchTestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvaza.petroshop.ads.AllActivity;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.model.SearchHistory;

import org.junit.Test;

import java.util.List;

public class SearchTest extends AppTest {

    @Test
    public void aTypedQueryListsPagesAndRefreshesResultsOpensAnAdAndIsKeptInHistory() {
        HomeActivity home = startHome();
        tap(home.searchField);
        SearchActivity search = next(home, SearchActivity.class);
        // Country level: only the country-wide row of latest ads, and no history yet.
        await("country row", () -> count(search.countryAdsList) == 5);
        assertEquals(View.GONE, search.cityAdsPanel.getVisibility());
        assertEquals(View.GONE, search.stateAdsPanel.getVisibility());
        assertEquals(View.GONE, search.resultsPanel.getVisibility());

        // Typed letter by letter: the header gives way, the box stays in view.
        search.searchInput.append("ا");
        // One letter is enough to hide the header bar.
        assertEquals(View.GONE, search.headerBar.getVisibility());
        assertTrue(search.searchInput.isShown());
        // The button beside the box empties it.
        tap(search.nearbyButton);
        // Emptying the box brings the header back, and the two letters typed next form the query.
        assertEquals(View.VISIBLE, search.headerBar.getVisibility());
        search.searchInput.append("ا");
        search.searchInput.append("ن");
        assertEquals("ان", search.searchInput.getText().toString());
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        AllActivity all = next(search, AllActivity.class);
        // The results header names the query after a fixed prefix.
        assertEquals("جستجو در ان", ((TextView) all.findViewById(R.id.header)).getText().toString());
        await("results", () -> all.adItems.size() == 5);
        // The stub answers this query with five ads whose ids are 3, 4, 5, 7 and 8, in that order.
        assertEquals(List.of("3", "4", "5", "7", "8"), ids(all.adItems));
        assertEquals(View.VISIBLE, all.scrollView.getVisibility());

        // The search went into the history and the box was emptied.
        assertEquals("", search.searchInput.getText().toString());
        // With one history entry the history panel is now shown.
        assertEquals(View.VISIBLE, search.resultsPanel.getVisibility());

        // The end of the page asks for page 2; the server has no more, so paging stops.
        scrollToEnd(all.scrollView);
        // Reaching the end asks for page 2; the stub returns nothing, so isLastPage is set while
        // pageNumber is 2 and the list keeps its five ads.
        await("second page", () -> all.isLastPage);
        assertEquals(2, all.pageNumber);
        assertEquals(5, all.adItems.size());

        // Pull-to-refresh starts over at page 1.
        pull(all.swipeRefresh);
        await("refreshed results", () -> all.adItems.size() == 5);
        // A refresh resets pageNumber to 1 and clears isLastPage.
        assertEquals(1, all.pageNumber);
        assertFalse(all.isLastPage);

        // Row 1 is the second ad in the order 3, 4, 5, 7, 8, hence id 4.
        tap(row(all.adsList, 1));
        assertEquals("4", next(all, DetailActivity.class).getIntent().getStringExtra("ads_id"));

        // Back on the search screen later: the history comes from search_history.db.
        tap(home.searchField);
        SearchActivity again = next(home, SearchActivity.class);
        // A new search screen reads exactly one kept entry, the query typed earlier.
        assertEquals(1, again.resultItems.size());
        assertEquals("ان", ((SearchHistory) again.resultItems.get(0)).getSearchText());
        await("history row", () -> again.searchResults.findViewHolderForAdapterPosition(0) != null);
        // Tapping a history row searches its text again.
        tap(row(again.searchResults, 0));
        assertEquals("ان", next(again, AllActivity.class).searchQuery);

        // The clear-history button empties the table and hides the history.
        tap(again.filterButton);
        assertEquals(0, again.resultItems.size());
        assertEquals(View.GONE, again.resultsPanel.getVisibility());
        tap(home.searchField);
        // A fresh screen also finds no entries, so the stored table was emptied and not just the
        // shown list.
        assertEquals(0, next(home, SearchActivity.class).resultItems.size());
    }

    @Test
    public void aPickedCityAddsItsOwnAndItsStatesRowsAndOfflineShowsNone() {
        HomeActivity back = popularCityHome(startHome());

        tap(back.searchField);
        SearchActivity search = next(back, SearchActivity.class);
        // After the city pick there are two city ads, three state ads and five country ads.
        await("three rows", () -> count(search.cityAdsList) == 2 && count(search.stateAdsList) == 3 && count(search.countryAdsList) == 5);
        // The row titles end with the city and state names, and the hint ends with the city name.
        await("place names", () -> search.cityAdsTitle.getText().toString().endsWith(" در اهواز")
                && search.stateAdsTitle.getText().toString().endsWith(" در خوزستان")
                && search.searchInput.getHint().toString().endsWith(" شهر اهواز"));

        // A query with no match shows the empty layout.
        search.searchInput.setText("تراکتور");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AllActivity none = next(search, AllActivity.class);
        await("empty layout", () -> none.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.scrollView.getVisibility());

        // A blank query is not searched and not kept.
        forgetStarted();
        search.searchInput.setText("   ");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A blank query starts nothing, and history still holds one entry, the no-match query
        // above, which was kept.
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        assertEquals(1, search.resultItems.size());

        setOnline(false);
        // Offline, pull-to-refresh shows the no_internet toast.
        pull(search.refreshLayout);
        assertEquals(search.getString(R.string.no_internet), toast(search));
        tap(back.searchField);
        SearchActivity offline = next(back, SearchActivity.class);
        // A search screen opened offline hides both the country list and the refresh layout.
        assertEquals(View.GONE, offline.countryAdsList.getVisibility());
        assertEquals(View.GONE, offline.refreshLayout.getVisibility());
    }
}
