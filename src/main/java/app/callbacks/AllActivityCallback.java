package app.callbacks;

import android.graphics.Color;
import android.util.Log;

import app.network.ApiClient;

import com.galvaza.petroshop.ads.AllActivity;

import java.util.List;

import O4.U_2;
import O4.c_2;
import O4.f_2;
import u0.j_2;
import z4.y_2;

/**
 * Serves as both the pull-to-refresh listener and the response callback for ad list requests. kind
 * 1 handles the first page; any other kind handles a later page.
 */
public final class AllActivityCallback implements j_2, f_2 {
    public final int kind;
    public final AllActivity activity;

    public AllActivityCallback(AllActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Pull to refresh: reset the paging state and load the first page again
    @Override
    public final void m() {
        AllActivity allActivity = this.activity;
        // When offline, the paging state and the current list stay as they were and only a toast
        // is shown.
        if (ApiClient.isOnline(allActivity)) {
            allActivity.loadingShimmer.setVisibility(0);
            allActivity.loadingShimmer.b();
            allActivity.isLastPage = false;
            allActivity.isLoading = false;
            // The list is emptied and page is reset to 1 before loadData, so the reloaded first
            // page starts from an empty list.
            allActivity.adsList.clear();
            allActivity.page = 1;
            allActivity.loadData();
        } else {
            allActivity.showToastRes(2131755433);
        }
        // The refresh spinner is stopped in both branches, even while the reload is still running.
        allActivity.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void a(c_2 call, U_2 response) {
        switch (this.kind) {
            case 1: {
                // First page: replace the loading and empty views with the list
                boolean success = ((y_2) response.o).e();
                AllActivity allActivity = this.activity;
                if (success) {
                    Object body = response.p;
                    if (body != null) {
                        List list = (List) body;
                        // An empty first page ends paging and shows the empty layout instead of
                        // the content.
                        if (list.size() == 0) {
                            allActivity.isLastPage = true;
                            allActivity.emptyLayout.setVisibility(0);
                            allActivity.contentLayout.setVisibility(8);
                        } else {
                            allActivity.contentLayout.setVisibility(0);
                            allActivity.contentLayout.setBackgroundColor(Color.parseColor("#F6F6F6"));
                            allActivity.emptyLayout.setVisibility(8);
                            allActivity.loadingShimmer.c();
                            allActivity.loadingShimmer.setVisibility(8);
                            allActivity.recyclerView.setVisibility(0);
                            allActivity.adsList.addAll(list);
                            allActivity.adapter.d();
                        }
                    }
                }
                // isLoading is cleared on every reply, including an unsuccessful one or a null
                // body, where the list is left unchanged.
                allActivity.isLoading = false;
                return;
            }
            default: {
                // Next page: append to the list
                boolean success = ((y_2) response.o).e();
                AllActivity allActivity2 = this.activity;
                if (success) {
                    Object body2 = response.p;
                    if (body2 != null) {
                        List list = (List) body2;
                        // An empty later page only sets isLastPage, and items already shown stay.
                        if (list.size() == 0) {
                            allActivity2.isLastPage = true;
                        } else {
                            allActivity2.showToast(Integer.toString(list.size()));
                            allActivity2.adsList.addAll(list);
                            allActivity2.adapter.d();
                        }
                    }
                }
                allActivity2.isLoading = false;
                return;
            }
        }
    }

    @Override
    public final void c(c_2 call, Throwable t) {
        // Both kinds handle failure the same way: a toast, a log line, and isLoading cleared just
        // as after a reply.
        switch (this.kind) {
            case 1: {
                AllActivity allActivity = this.activity;
                allActivity.showToastRes(2131755546);
                Log.d("Error : ", t.toString());
                allActivity.isLoading = false;
                return;
            }
            default: {
                AllActivity allActivity2 = this.activity;
                allActivity2.showToastRes(2131755546);
                Log.d("Error : ", t.toString());
                allActivity2.isLoading = false;
                return;
            }
        }
    }
}
