package util;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.AllActivityCallback;
import app.callbacks.AllAdsByCategoryCallback;
import app.listeners.HomeCallback;
import app.network.ApiClient;

import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.ads.AllActivity;
import com.galvaza.petroshop.ads.AllAdsByCategoryActivity;

/**
 * Several small roles in one class; kind picks the role.
 * 9: the custom toast BaseActivity builds in onCreate (show puts the text in and shows it).
 * 5, 7, 8: the scroll listener that asks for the next page once the list has been scrolled to its
 * end: the home feed (HomeActivity), the search results (AllActivity) and a category's ads
 * (AllAdsByCategoryActivity). The page's callback appends it and clears the loading flag.
 */
public final class ToastHolder implements NestedScrollView.OnScrollChangeListener {
    public final int kind;

    // kind 9
    public Activity activity;
    public Toast toast;
    public TextView messageView;
    public ConstraintLayout layout;
    public CardView card;

    // kinds 5, 7, 8: the list's layout manager and the location filter of the first page
    public LinearLayoutManager layoutManager;
    public String countryCode, stateCode, cityCode;

    public ToastHolder(int kind) {
        this.kind = kind;
    }

    public ToastHolder(Activity activity, LinearLayoutManager layoutManager, String countryCode,
                       String stateCode, String cityCode, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.countryCode = countryCode;
        this.stateCode = stateCode;
        this.cityCode = cityCode;
    }

    public void show(String message) {
        messageView.setText(message);
        toast.show();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only at the bottom of the scroll view, and only when the last item is in view.
        if (scrollY != v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            return;
        }
        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (firstVisible < 0 || visibleCount + firstVisible < totalCount) {
            return;
        }
        switch (kind) {
            case 5: {
                HomeActivity a = (HomeActivity) activity;
                if (!a.endReached && !a.isLoading) {
                    a.isLoading = true;
                    a.page++;
                    ApiClient.getInstance().getService()
                            .getLatestAdsPage(countryCode, stateCode, cityCode, a.page)
                            .enqueue(new HomeCallback(a, 1));
                }
                break;
            }
            case 7: {
                AllActivity a = (AllActivity) activity;
                if (!a.isLastPage && !a.isLoading) {
                    a.isLoading = true;
                    a.pageNumber++;
                    ApiClient.getInstance().getService()
                            .searchAds(countryCode, stateCode, cityCode, a.searchQuery, a.pageNumber)
                            .enqueue(new AllActivityCallback(a, 2));
                }
                break;
            }
            case 8: {
                AllAdsByCategoryActivity a = (AllAdsByCategoryActivity) activity;
                if (!a.isLastPage && !a.isLoading) {
                    a.isLoading = true;
                    a.pageNumber++;
                    ApiClient.getInstance().getService()
                            .getLatestAdsByCategory(countryCode, stateCode, cityCode, a.mainCategoryId,
                                    a.subCategoryId, a.pageNumber)
                            .enqueue(new AllAdsByCategoryCallback(a, 2));
                }
                break;
            }
        }
    }
}
