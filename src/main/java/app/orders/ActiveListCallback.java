/*
 * Runs paged loading of the "active" list for ActiveListFragment, with one class acting as refresh
 * listener, scroll listener and Retrofit callback, chosen by type. All state lives in the
 * fragment's public fields: page, loading, reachedEnd, items, the adapter and the views. Reaching
 * the bottom raises page, sets loading and enqueues a type-4 request. A refresh resets page to 1,
 * clears items and flags and calls loadItems, which enqueues a type-3 request. Responses append
 * rows and clear loading, and a failed later page lowers page again so the same page is asked for
 * next time.
 */
package app.orders;

import app.network.ApiClient;

import retrofit2.Response;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.List;


import app.base.BaseActivity;

import com.galvaza.petroshop.R;

import retrofit2.Call;
import retrofit2.Callback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Each listener or request gets its own instance, so type stays fixed and only selects the branch
 * taken in each override.
 */
public final class ActiveListCallback implements NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener, Callback {
    // 0 and 1: refresh listeners, 2: scroll listener, 3: first page, 4: further pages
    public final int type;
    /**
     * This fragment's fields are read and written directly. Retrofit on Android delivers enqueued
     * callbacks on the main thread, the same thread as the scroll and refresh listeners.
     */
    public final ActiveListFragment fragment;

    public ActiveListCallback(ActiveListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Handles responses for types 3 and 4. Only a successful response with a non-null body changes
     * the list. loading is cleared after every response so scrolling can request again. An empty
     * page sets reachedEnd, which stops scroll loading until a refresh clears it.
     * A type-4 answer that comes after a refresh went back to page 1 is dropped, flags and all.
     */
    @Override
    public void onResponse(Call apiCall, Response apiResponse) {
        switch (this.type) {
            case 3:
                if (apiResponse.isSuccessful()) {
                    Object direct = apiResponse.body();
                    if (direct != null) {
                        // The Call is raw, so the body is cast, and a body that is not a List
                        // throws ClassCastException here.
                        List res = (List) direct;
                        if (res.size() == 0) {
                            this.fragment.reachedEnd = true;
                            this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                            this.fragment.contentLayout.setVisibility(View.GONE);
                        } else {
                            this.fragment.contentLayout.setVisibility(View.VISIBLE);
                            this.fragment.emptyLayout.setVisibility(View.GONE);
                            this.fragment.shimmerLayout.stopShimmer();
                            this.fragment.shimmerLayout.setVisibility(View.GONE);
                            this.fragment.recyclerView.setVisibility(View.VISIBLE);
                            // Clearing at page 1 stops two first-page loads in a row, such as one
                            // from onCreateView and one from onResume, from listing the same rows
                            // twice.
                            if (this.fragment.page == 1) {
                                this.fragment.items.clear();
                            }
                            this.fragment.items.addAll(res);
                            this.fragment.adapter.notifyDataSetChanged();
                        }
                    }
                }
                this.fragment.loading = false;
                return;
            default:
                // A later page answered after a refresh went back to page 1 belongs to the old list.
                if (this.fragment.page == 1) return;
                // Example: scrolling raises page to 3 and sends the request. Its rows are appended
                // after pages 1 and 2, and loading is cleared for the next scroll.
                if (apiResponse.isSuccessful()) {
                    Object direct = apiResponse.body();
                    if (direct != null) {
                        List res = (List) direct;
                        // An empty later page only sets reachedEnd; rows already shown stay and
                        // the empty layout is left hidden.
                        if (res.size() == 0) {
                            this.fragment.reachedEnd = true;
                        } else {
                            if (this.fragment.page == 1) {
                                this.fragment.items.clear();
                            }
                            this.fragment.items.addAll(res);
                            this.fragment.adapter.notifyDataSetChanged();
                        }
                    }
                }
                this.fragment.loading = false;
                return;
        }
    }

    @Override
    public void onFailure(Call apiCall, Throwable th) {
        switch (this.type) {
            // A failed first page keeps page at 1 and shows the empty layout; a refresh or
            // onResume loads it again.
            case 3:
                ((BaseActivity) this.fragment.requireActivity()).showToastRes(R.string.unspecified_error);
                this.fragment.loading = false;
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                this.fragment.contentLayout.setVisibility(View.GONE);
                return;
            default:
                ((BaseActivity) this.fragment.requireActivity()).showToastRes(R.string.unspecified_error);
                this.fragment.loading = false;
                // Undoes the increment from onScrollChange. If page 3 fails, page returns to 2 and
                // the next scroll to the bottom asks for 3 again.
                this.fragment.page--;
                return;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Matches only at the very bottom, where scrollY equals the child's height minus the
        // viewport's. For example, content 2400 px tall in a 1600 px view fires at scrollY 800.
        if (scrollY == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            ActiveListFragment activeListFragment = this.fragment;
            int childCount = activeListFragment.layoutManager.getChildCount();
            int itemCount = activeListFragment.layoutManager.getItemCount();
            int lastVisiblePosition = activeListFragment.layoutManager.findLastVisibleItemPosition();
            // lastVisiblePosition is -1 when nothing is laid out, which blocks the request.
            // Otherwise, for example, 10 attached rows, last visible 9 and 10 items give 19 >= 10,
            // so the next page is requested.
            if (!activeListFragment.loading && !activeListFragment.reachedEnd && childCount + lastVisiblePosition >= itemCount && lastVisiblePosition >= 0) {
                // page is raised before the network check and lowered again when there is no
                // network, so it names the last page actually sent.
                activeListFragment.page++;
                String userId = activeListFragment.userId;
                String userMobile = activeListFragment.userMobile;
                String userConfirm = activeListFragment.userConfirm;
                if (ApiClient.isNetworkAvailable(activeListFragment.getActivity())) {
                    // Set before enqueue so further bottom events are ignored until onResponse or
                    // onFailure clears it.
                    activeListFragment.loading = true;
                    ApiClient.getInstance().getService().getMyAds(userId, userMobile, userConfirm, "active", activeListFragment.page).enqueue(new ActiveListCallback(activeListFragment, 4));
                    return;
                }
                ((BaseActivity) activeListFragment.requireActivity()).showToastRes(R.string.no_internet);
                activeListFragment.page--;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Every type runs the same reset. Flags are cleared and page set to 1 before loadItems so
        // the request is for the first page. items is emptied first so loadItems builds a new
        // layout manager and adapter.
        switch (this.type) {
            case 0:
                ActiveListFragment activeListFragment = this.fragment;
                if (ApiClient.isNetworkAvailable(activeListFragment.getActivity())) {
                    activeListFragment.shimmerLayout.setVisibility(View.VISIBLE);
                    activeListFragment.shimmerLayout.startShimmer();
                    activeListFragment.reachedEnd = false;
                    activeListFragment.loading = false;
                    activeListFragment.items.clear();
                    activeListFragment.page = 1;
                    activeListFragment.loadItems();
                } else {
                    ((BaseActivity) activeListFragment.requireActivity()).showToastRes(R.string.no_internet);
                }
                // The swipe spinner stops at once, whether or not a request went out; the shimmer
                // shows progress instead.
                activeListFragment.refreshLayout.setRefreshing(false);
                return;
            default:
                ActiveListFragment activeListFragment2 = this.fragment;
                if (ApiClient.isNetworkAvailable(activeListFragment2.getActivity())) {
                    activeListFragment2.shimmerLayout.setVisibility(View.VISIBLE);
                    activeListFragment2.shimmerLayout.startShimmer();
                    activeListFragment2.reachedEnd = false;
                    activeListFragment2.loading = false;
                    activeListFragment2.items.clear();
                    activeListFragment2.page = 1;
                    activeListFragment2.loadItems();
                } else {
                    ((BaseActivity) activeListFragment2.requireActivity()).showToastRes(R.string.no_internet);
                }
                activeListFragment2.refreshLayout.setRefreshing(false);
                return;
        }
    }
}
