/*
 * Supplies the fragments and tab titles for the order screens' pager. A fresh fragment is created
 * for each position, and the page count and titles both come from the titles array.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.orders.ActiveListFragment;
import app.orders.AllOrdersFragment;
import app.orders.ExpiredOrdersFragment;
import app.orders.PendingOrdersFragment;
import app.orders.RejectedOrdersFragment;

/**
 * The five tabs of My ads, in the order of titles: all, active, pending, rejected and expired.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must be assigned before the pager first asks for the count or a title.
     */
    public String[] titles;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the shown fragment reaches the resumed state, and the others
        // stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AllOrdersFragment();
            case 1:
                return new ActiveListFragment();
            case 2:
                return new PendingOrdersFragment();
            case 3:
                return new RejectedOrdersFragment();
            // The default catches position 4 and anything beyond it. With six titles, positions 4
            // and 5 would both show the expired list.
            default:
                return new ExpiredOrdersFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
