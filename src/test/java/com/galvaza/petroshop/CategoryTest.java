/*
 * Tests the category screens. Profile's coupons row opens four main categories, a category opens
 * its slider and sub-categories, and a sub-category opens its ads, each screen with a refresh. A
 * second test starts from Home set to a popular city, where a sub-category has no ads, and then
 * checks the messages that an offline refresh shows on two screens.
 */
package com.galvaza.petroshop;

import static com.galvaza.petroshop.SearchTestViews.count;
import static com.galvaza.petroshop.SearchTestViews.ids;
import static com.galvaza.petroshop.SearchTestViews.popularCityHome;
import static com.galvaza.petroshop.SearchTestViews.pull;
import static com.galvaza.petroshop.SearchTestViews.row;
import static com.galvaza.petroshop.SearchTestViews.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaza.petroshop.ads.AllAdsByCategoryActivity;
import com.galvaza.petroshop.ads.DetailActivity;

import org.junit.Test;

import java.util.List;

public class CategoryTest extends AppTest {

    /**
     * Reads the text of the TextView with this id inside a row view; the cast fails if the id
     * belongs to another view type.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCategoryLeadsToItsSubCategoriesAndTheirAds() {
        HomeActivity home = startHome();
        tap(home.findViewById(R.id.btn_profile));
        ProfileActivity profile = next(home, ProfileActivity.class);
        tap(profile.couponsRow);
        MainCategoryActivity main = next(profile, MainCategoryActivity.class);
        // Categories load asynchronously, so the test waits until the recycler holds four rows.
        await("main categories", () -> count(main.categoryRecycler) == 4);
        View vehicles = row(main.categoryRecycler, 0);
        assertEquals("وسایل نقلیه", text(vehicles, R.id.txt_category_name));
        assertEquals("(2 آگهی)", text(vehicles, R.id.txt_category_count));
        tap(vehicles);

        SubCategoryActivity sub = next(main, SubCategoryActivity.class);
        assertEquals("دستهٔ وسایل نقلیه", ((TextView) sub.findViewById(R.id.header)).getText().toString());
        // The sub-category screen fills two lists, the slider's pager and the sub-category
        // recycler, so both counts are awaited together.
        await("slider and sub-categories", () -> sub.viewPager.getAdapter().getItemCount() == 1 && count(sub.recyclerView) == 2);
        assertEquals(View.VISIBLE, sub.containerLayout.getVisibility());
        View cars = row(sub.recyclerView, 0);
        assertEquals("خودرو سواری", text(cars, R.id.text_title));
        assertEquals("(1 آگهی)", text(cars, R.id.text_count));
        RecyclerView.Adapter subs = sub.recyclerView.getAdapter();
        pull(sub.swipeRefreshLayout);
        // The refresh builds a new adapter. Comparing against the saved adapter tells the reloaded
        // list apart from the old one, which also had two rows.
        await("refreshed sub-categories", () -> sub.recyclerView.getAdapter() != subs && count(sub.recyclerView) == 2);
        assertEquals(1, sub.viewPager.getAdapter().getItemCount());

        tap(row(sub.recyclerView, 0));
        AllAdsByCategoryActivity ads = next(sub, AllAdsByCategoryActivity.class);
        assertEquals("خودرو سواری", ((TextView) ads.findViewById(R.id.header)).getText().toString());
        await("ads of the sub-category", () -> ads.adItems.size() == 1);
        assertEquals(List.of("1"), ids(ads.adItems));
        pull(ads.swipeRefresh);
        // A refresh clears the ads at once; the reload brings the one ad back and the page number
        // returns to 1.
        assertEquals(0, ads.adItems.size());
        await("refreshed ads", () -> ads.adItems.size() == 1);
        assertEquals(1, ads.pageNumber);
        tap(row(ads.adsList, 0));
        // The ad's id reaches the detail screen as the string extra ads_id.
        assertEquals("1", next(ads, DetailActivity.class).getIntent().getStringExtra("ads_id"));
    }

    @Test
    public void inAPlaceWithoutAdsTheListIsEmptyAndOfflineTells() {
        HomeActivity ahvaz = popularCityHome(startHome());

        // The home screen's category row: real estate, counted in Ahvaz; it has no slides, so no slider box.
        await("home categories", () -> count(ahvaz.categoryRecycler) == 4);
        // RecyclerView binds a row only after layout, so the test scrolls to row 1 and waits for
        // its view holder before tapping it.
        ahvaz.categoryRecycler.scrollToPosition(1);
        await("real estate", () -> ahvaz.categoryRecycler.findViewHolderForAdapterPosition(1) != null);
        tap(row(ahvaz.categoryRecycler, 1));
        SubCategoryActivity sub = next(ahvaz, SubCategoryActivity.class);
        await("sub-categories", () -> count(sub.recyclerView) == 2);
        // With no slides, the slider's container is hidden.
        assertEquals(View.GONE, sub.containerLayout.getVisibility());
        assertEquals("(0 آگهی)", text(row(sub.recyclerView, 0), R.id.text_count));
        tap(row(sub.recyclerView, 0));
        AllAdsByCategoryActivity ads = next(sub, AllAdsByCategoryActivity.class);
        // An empty answer shows the empty layout and hides the scroll view that holds the list.
        await("empty layout", () -> ads.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ads.scrollView.getVisibility());
        assertEquals(0, ads.adItems.size());

        setOnline(false);
        pull(ads.swipeRefresh);
        assertEquals(ads.getString(R.string.no_internet), toast(ads));
        pull(sub.swipeRefreshLayout);
        // The sub-category screen reports an offline refresh with connection_failed, not the
        // no_internet text the ads screen uses, and it hides its list.
        assertEquals(sub.getString(R.string.connection_failed), toast(sub));
        assertEquals(View.GONE, sub.recyclerView.getVisibility());
    }
}
