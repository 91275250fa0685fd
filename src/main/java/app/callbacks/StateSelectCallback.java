/*
 * Serves SelectStateActivity both as its pull-to-refresh listener and as a Retrofit callback, with
 * the kind field choosing how a response is read. Kind 1 expects a List of states: it stops the
 * shimmer, shows or hides the list, and installs a MainListAdapter whose item callback wraps this
 * object. Any other kind expects a CoordinatesCity and, on success, updates the title and shows a
 * toast with the city name. onRefresh checks the network and then calls loadStates with the
 * activity's default country.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.network.ApiClient;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.adapters.MainListAdapter;
import app.listeners.ActivityCallback;

import android.util.Log;
import android.view.View;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.SelectStateActivity;
import com.galvaza.petroshop.model.CoordinatesCity;

import java.util.List;

public final class StateSelectCallback implements SwipeRefreshLayout.OnRefreshListener, Callback {

    public final SelectStateActivity activity;
    /**
     * The value 1 handles the state list, and every other value handles a single city result.
     */
    public final int kind;

    public StateSelectCallback(SelectStateActivity activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    // -------------------------------------------------------------------------
    // SwipeRefreshLayout.OnRefreshListener
    // -------------------------------------------------------------------------
    @Override
    public void onRefresh() {
        SelectStateActivity act = this.activity;
        if (!ApiClient.isNetworkAvailable(act)) {
            // Without a network the spinner is stopped here, because no response will arrive to
            // stop it.
            act.refreshLayout.setRefreshing(false);
            act.showToastRes(R.string.no_internet);
            return;
        }
        act.loadStates(act.defaultCountry);
    }

    // -------------------------------------------------------------------------
    // Callback
    // -------------------------------------------------------------------------
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            default:
                // A failed or empty city response shows the no-internet toast and leaves the title
                // unchanged.
                if (!response.isSuccessful()
                        || response.body() == null) {
                    activity.showToastRes(R.string.no_internet);
                    break;
                }
                CoordinatesCity city = (CoordinatesCity) response.body();
                // Only the value "success" updates the title; any other value, null included,
                // leads to the not-found toast.
                if ("success".equals(city.getValue())) {
                    city.getCityCode();
                    String cityName = city.getCityName();
                    city.getStateCode();
                    activity.titleView.setText("شهر پیشفرض: " + cityName);
                    activity.showToast("شهر شما به " + cityName + " تغییر کرد");
                    return;
                }
                activity.showToastRes(R.string.err_city_not_found);
                return;

            case 1:
                if (response.isSuccessful()
                        && response.body() != null) {
                    List items = (List) response.body();
                    // An empty list hides both the shimmer and the list, so no content stays
                    // visible.
                    if (items.size() == 0) {
                        activity.loadingShimmer.stopShimmer();
                        activity.loadingShimmer.setVisibility(View.GONE);
                        activity.stateList.setVisibility(View.GONE);
                    } else {
                        activity.loadingShimmer.stopShimmer();
                        activity.loadingShimmer.setVisibility(View.GONE);
                        activity.stateList.setVisibility(View.VISIBLE);
                        // Each non-empty response installs a new adapter instead of updating the
                        // existing one.
                        MainListAdapter adapter = new MainListAdapter(
                                activity, items,
                                new ActivityCallback(21, this),
                                7);
                        activity.stateList.setAdapter(adapter);
                    }
                }
                // This runs for every kind-1 response, successful or not, so the refresh spinner
                // always stops.
                activity.refreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Kind 1 also stops the spinner and logs the throwable, while every other kind only shows
        // a toast.
        switch (this.kind) {
            default:
                this.activity.showToastRes(R.string.no_internet);
                break;
            case 1:
                SelectStateActivity act = this.activity;
                act.refreshLayout.setRefreshing(false);
                act.showToastRes(R.string.unspecified_error);
                Log.d("Error : ", t.toString());
                break;
        }
    }
}
