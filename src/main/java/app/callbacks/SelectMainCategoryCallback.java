/*
 * Loads the main categories for SelectMainCategoryActivity and also serves as its pull-to-refresh
 * listener. A refresh calls loadMainCategories. The Retrofit reply stops the shimmer and then
 * either hides the list when it is empty or attaches a new MainListAdapter to categoryList. The
 * adapter receives an ActivityCallback built with 20 and this object in its locationCode field.
 * Both onResponse and onFailure turn off the refresh spinner.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import app.adapters.MainListAdapter;
import app.listeners.ActivityCallback;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.SelectMainCategoryActivity;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SelectMainCategoryCallback implements SwipeRefreshLayout.OnRefreshListener, Callback {
    public final SelectMainCategoryActivity activity;

    public SelectMainCategoryCallback(SelectMainCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Nothing is cleared here; the spinner keeps running until onResponse or onFailure turns
        // it off.
        this.activity.loadMainCategories();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean success = response.isSuccessful();
        SelectMainCategoryActivity selectMainCategoryActivity = this.activity;
        if (success) {
            Object body = response.body();
            if (body != null) {
                List list = (List) body;
                // An empty list hides both the shimmer and the category list, so no list is shown.
                if (list.size() == 0) {
                    selectMainCategoryActivity.loadingShimmer.stopShimmer();
                    selectMainCategoryActivity.loadingShimmer.setVisibility(View.GONE);
                    selectMainCategoryActivity.categoryList.setVisibility(View.GONE);
                } else {
                    selectMainCategoryActivity.loadingShimmer.stopShimmer();
                    selectMainCategoryActivity.loadingShimmer.setVisibility(View.GONE);
                    selectMainCategoryActivity.categoryList.setVisibility(View.VISIBLE);
                    ActivityCallback callback = new ActivityCallback(20, this);
                    // The adapter is created with 0 and then filled through its public context,
                    // items and locationCode fields before it is attached.
                    MainListAdapter mainListAdapter = new MainListAdapter(0);
                    mainListAdapter.context = selectMainCategoryActivity;
                    mainListAdapter.items = list;
                    mainListAdapter.locationCode = callback;
                    selectMainCategoryActivity.categoryList.setAdapter(mainListAdapter);
                }
            }
        }
        // The spinner stops after every reply, including unsuccessful ones and null bodies, and
        // onFailure stops it too.
        selectMainCategoryActivity.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        SelectMainCategoryActivity selectMainCategoryActivity = this.activity;
        // A failure leaves any adapter already attached in place; only the spinner stops and an
        // error toast appears.
        selectMainCategoryActivity.refreshLayout.setRefreshing(false);
        selectMainCategoryActivity.showToastRes(R.string.unspecified_error);
        Log.d("Error : ", t.toString());
    }
}
