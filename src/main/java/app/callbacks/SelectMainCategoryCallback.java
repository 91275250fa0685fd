package app.callbacks;

import android.util.Log;

import app.adapters.MainListAdapter;
import app.listeners.ActivityCallback;

import com.galvaza.petroshop.ads.SelectMainCategoryActivity;

import java.util.List;

import O4.U_2;
import O4.c_2;
import O4.f_2;
import u0.j_2;
import z4.y_2;

/**
 * Acts as both the refresh listener and the response callback, and a refresh simply requests the
 * main categories again.
 */
public final class SelectMainCategoryCallback implements j_2, f_2 {
    public final SelectMainCategoryActivity activity;

    public SelectMainCategoryCallback(SelectMainCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void m() {
        this.activity.loadMainCategories();
    }

    @Override
    public final void a(c_2 call, U_2 response) {
        boolean success = ((y_2) response.o).e();
        SelectMainCategoryActivity selectMainCategoryActivity = this.activity;
        if (success) {
            Object body = response.p;
            if (body != null) {
                List list = (List) body;
                // An empty list hides the shimmer and the list, and no empty view is shown.
                if (list.size() == 0) {
                    selectMainCategoryActivity.loadingShimmer.c();
                    selectMainCategoryActivity.loadingShimmer.setVisibility(8);
                    selectMainCategoryActivity.recyclerView.setVisibility(8);
                } else {
                    selectMainCategoryActivity.loadingShimmer.c();
                    selectMainCategoryActivity.loadingShimmer.setVisibility(8);
                    selectMainCategoryActivity.recyclerView.setVisibility(0);
                    // The adapter is replaced on every successful, non-empty reply, and its fields
                    // are set directly after construction.
                    ActivityCallback callback = new ActivityCallback(20, this);
                    MainListAdapter mainListAdapter = new MainListAdapter(0);
                    mainListAdapter.context = selectMainCategoryActivity;
                    mainListAdapter.items = list;
                    mainListAdapter.listener = callback;
                    selectMainCategoryActivity.recyclerView.setAdapter(mainListAdapter);
                }
            }
        }
        // The spinner stops after every reply, including unsuccessful ones and null bodies, and
        // c() stops it on failure too.
        selectMainCategoryActivity.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void c(c_2 call, Throwable t) {
        SelectMainCategoryActivity selectMainCategoryActivity = this.activity;
        selectMainCategoryActivity.refreshLayout.setRefreshing(false);
        selectMainCategoryActivity.showToastRes(2131755546);
        Log.d("Error : ", t.toString());
    }
}
