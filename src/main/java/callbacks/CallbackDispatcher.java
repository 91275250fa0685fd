package callbacks;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.MainListAdapter;
import app.callbacks.UserProfileCallback;
import app.listeners.ActivityCallback;
import app.listeners.ContentAdapter;
import app.network.ApiClient;

import com.galvaza.petroshop.CityActivity;
import com.galvaza.petroshop.ProfileActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.StateActivity;
import com.galvaza.petroshop.ads.UserProfileActivity;
import com.galvaza.petroshop.model.City;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Several small jobs in one class; kind picks the job. target is the screen (or view) it works
 * on, data the value handed in with it.
 * 24: pull to refresh of CityActivity: reloads the cities of the state code.
 * 25: reply of get_city_name_by_city_code.php: the city name goes on the location button and into
 * the search hint of HomeActivity.
 * 26: reply of get_slider.php for ProfileActivity: fills the banner pager's adapter.
 * 27: reply of get_popular_city_by_ads.php for StateActivity: the popular-city row.
 * 29: scroll listener of UserProfileActivity: puts the profile title in the top bar once the
 * header has scrolled away, and asks for the next page of ads at the end of the list.
 */
public final class CallbackDispatcher implements SwipeRefreshLayout.OnRefreshListener, Callback,
        NestedScrollView.OnScrollChangeListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public CallbackDispatcher(int kind, Object target, Object data, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    public CallbackDispatcher(Object data, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onRefresh() {
        if (kind == 24) {
            CityActivity a = (CityActivity) target;
            if (ApiClient.isNetworkAvailable(a)) {
                a.loadCities((String) data);
            } else {
                a.showToastRes(R.string.no_internet);
            }
            a.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 25: {
                if (response.isSuccessful() && response.body() != null) {
                    City city = (City) response.body();
                    ((MaterialButton) data).setText("شهر " + city.getName());
                    ((EditText) target).setHint(" شهر " + city.getName());
                }
                break;
            }
            case 26: {
                ProfileActivity a = (ProfileActivity) target;
                a.shimmerLayout.stopShimmer();
                a.shimmerLayout.setVisibility(View.GONE);
                List sliders = response.isSuccessful() ? (List) response.body() : null;
                if (sliders == null || sliders.isEmpty()) {
                    a.bannerPager.setVisibility(View.GONE);
                    a.bannerDots.setVisibility(View.GONE);
                } else {
                    ContentAdapter adapter = (ContentAdapter) data;
                    adapter.items.clear();
                    adapter.items.addAll(sliders);
                    adapter.notifyDataSetChanged();
                    a.bannerPager.setCurrentItem(0);
                    a.bannerPager.setVisibility(View.VISIBLE);
                    a.bannerDots.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 27: {
                StateActivity a = (StateActivity) target;
                a.districtShimmer.stopShimmer();
                a.districtShimmer.setVisibility(View.GONE);
                List cities = response.isSuccessful() ? (List) response.body() : null;
                if (cities == null || cities.isEmpty()) {
                    a.districtList.setVisibility(View.GONE);
                } else {
                    // A pick reaches ClickDispatcher kind 6, which saves the city with data as its
                    // country code.
                    a.districtList.setVisibility(View.VISIBLE);
                    a.districtList.setAdapter(new MainListAdapter(a, cities, new ActivityCallback(1, this), 6));
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.d("Error : ", t.toString());
        switch (kind) {
            case 26: {
                ProfileActivity a = (ProfileActivity) target;
                a.showToastRes(R.string.unspecified_error);
                a.shimmerLayout.stopShimmer();
                a.shimmerLayout.setVisibility(View.GONE);
                a.bannerPager.setVisibility(View.GONE);
                a.bannerDots.setVisibility(View.GONE);
                break;
            }
            case 27: {
                StateActivity a = (StateActivity) target;
                a.showToastRes(R.string.unspecified_error);
                a.districtShimmer.stopShimmer();
                a.districtShimmer.setVisibility(View.GONE);
                a.districtList.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (kind != 29) {
            return;
        }
        UserProfileActivity a = (UserProfileActivity) target;
        a.emailText.setText(scrollY > a.blurBackground.getHeight() ? (String) data : "");
        if (scrollY != v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() || a.layoutManager == null) {
            return;
        }
        LinearLayoutManager lm = a.layoutManager;
        int firstVisible = lm.findFirstVisibleItemPosition();
        // In UserProfileCallback, loading marks the last page and endReached a request in flight.
        if (!a.loading && !a.endReached && firstVisible >= 0
                && lm.getChildCount() + firstVisible >= lm.getItemCount()) {
            if (ApiClient.isNetworkAvailable(a)) {
                a.endReached = true;
                a.page++;
                ApiClient.getInstance().getService()
                        .getProfileAds(a.userId, "active", a.page)
                        .enqueue(new UserProfileCallback(a, 3));
            } else {
                a.showToastRes(R.string.no_internet);
            }
        }
    }
}
