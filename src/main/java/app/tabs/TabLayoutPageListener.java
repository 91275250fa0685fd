package app.tabs;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.galvaza.petroshop.MyAdsActivity;
import com.galvaza.petroshop.R;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

/**
 * Restyles the custom tab views of My ads as the selection moves: the selected tab gets the accent
 * colour on its title and a filled count badge, the others go back to the plain look.
 */
public final class TabLayoutPageListener implements TabLayout.OnTabSelectedListener {
    public TabLayout tabLayout;
    public MyAdsActivity activity;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        int accentColor = ContextCompat.getColor(activity, R.color.BTNBlue);
        tabLayout.setSelectedTabIndicatorColor(accentColor);
        ((TextView) view.findViewById(R.id.txtTabTitle)).setTextColor(accentColor);
        TextView count = view.findViewById(R.id.txtTabItem);
        count.setBackgroundTintList(ColorStateList.valueOf(accentColor));
        count.setTextColor(ContextCompat.getColor(activity, R.color.WHITE));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        int textColor = ContextCompat.getColor(activity, R.color.colorText);
        ((TextView) view.findViewById(R.id.txtTabTitle)).setTextColor(textColor);
        TextView count = view.findViewById(R.id.txtTabItem);
        count.setBackgroundTintList(null);
        count.setTextColor(textColor);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
