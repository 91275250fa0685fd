package com.galvaza.petroshop;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.util.ReflectionHelpers;

import com.galvaza.petroshop.model.AdsLatest;

import java.util.ArrayList;
import java.util.List;


/** What a user does on the list screens of SearchTest, SpecialTest, CategoryTest, BlogTest and MyListsTest. */
final class SearchTestViews {
    private SearchTestViews() {
    }

    /** Home, the profile's address row, StateActivity's second popular city (Ahvaz): the Home it goes on to. */
    static HomeActivity popularCityHome(HomeActivity home) {
        tap(home.findViewById(R.id.btn_profile));
        ProfileActivity profile = AppTest.next(home, ProfileActivity.class);
        tap(profile.addressRow);
        StateActivity states = AppTest.next(profile, StateActivity.class);
        AppTest.await("popular cities", () -> count(states.districtList) > 1);
        tap(row(states.districtList, 1));
        return AppTest.next(states, HomeActivity.class);
    }

    /** Taps a view the user can see. */
    static void tap(View view) {
        assertTrue("tapped view is on screen", view.isShown());
        view.performClick();
    }

    /** The row of a list at this position, as laid out on screen. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is laid out", holder != null);
        return holder.itemView;
    }

    /** The ids of a list of ads, in order. */
    static List<String> ids(List<?> ads) {
        List<String> ids = new ArrayList<>();
        for (Object ad : ads) {
            ids.add(((AdsLatest) ad).getId());
        }
        return ids;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The pull-to-refresh gesture ends in the layout's listener. */
    static void pull(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    /** Scrolls the page to its end, where the list screens ask for their next page. */
    static void scrollToEnd(NestedScrollView scroll) {
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

}
