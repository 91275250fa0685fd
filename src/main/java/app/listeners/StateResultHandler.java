/*
 * Receives the Retrofit responses for the state screen and refreshes it on swipe. Mode 1 fills the
 * state list through a MainListAdapter. Any other mode, including the mode 2 used by
 * LocationUpdateListener, reads a CoordinatesCity from a location lookup and reports the new
 * default city. Each request needs its own instance with the mode that matches its endpoint, since
 * the mode decides how the body is cast.
 */
package app.listeners;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.util.Log;

import androidx.annotation.NonNull;

import app.adapters.MainListAdapter;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.StateActivity;
import com.galvaza.petroshop.model.CoordinatesCity;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.network.ApiClient;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StateResultHandler implements SwipeRefreshLayout.OnRefreshListener, Callback {

    public final int mode;
    public final StateActivity activity;

    public StateResultHandler(@NonNull StateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        StateActivity act = activity;
        switch (mode) {
            // An empty list stops the shimmer and hides stateList. An unsuccessful response or a
            // null body leaves the shimmer running.
            case 1: {
                if (response.isSuccessful()) {
                    Object data = response.body();
                    if (data != null) {
                        List list = (List) data;
                        if (list.size() == 0) {
                            act.stateShimmer.stopShimmer();
                            act.stateShimmer.setVisibility(GONE);
                            act.stateList.setVisibility(GONE);
                        } else {
                            act.stateShimmer.stopShimmer();
                            act.stateShimmer.setVisibility(GONE);
                            act.stateList.setVisibility(VISIBLE);
                            // Each response builds a new adapter, so a refresh replaces the list
                            // instead of adding to it.
                            var adapter = new MainListAdapter(act, list, new ActivityCallback(8, this), 7);
                            act.stateList.setAdapter(adapter);
                        }
                    }
                }
                break;
            }
            default: {
                // There are three outcomes here. A "success" value sets the hint and shows a
                // toast. Any other value shows toast err_city_not_found. A failed check or a null body
                // falls through to the same toast used when offline.
                boolean success = response.isSuccessful();
                if (success) {
                    Object data = response.body();
                    if (data != null) {
                        CoordinatesCity city = (CoordinatesCity) data;
                        // Putting the literal first makes a null value fall through to
                        // err_city_not_found instead of throwing.
                        if ("success".equals(city.getValue())) {
                            city.getCityCode();
                            String cityName = city.getCityName();
                            city.getStateCode();

                            // Example: a city name N sets hintView to a fixed prefix followed by
                            // N, and the toast below names N as well.
                            act.hintView.setText("شهر پیشفرض: " + cityName);
                            act.showToast("شهر شما به " + cityName + " تغییر کرد");
                            return;
                        }
                        act.showToastRes(R.string.err_city_not_found);
                        return;
                    }
                }
                act.showToastRes(R.string.no_internet);
                break;
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable error) {
        // Mode 1 reports unspecified_error and logs the throwable. The location lookup reports
        // no_internet, the same message its unsuccessful responses get.
        switch (mode) {
            case 1: {
                activity.showToastRes(R.string.unspecified_error);
                Log.d("Error : ", error.toString());
                break;
            }
            default: {
                activity.showToastRes(R.string.no_internet);
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        StateActivity act = activity;
        // Reloads the states of the activity's defaultCountry only when online; otherwise it shows
        // no_internet.
        if (ApiClient.isNetworkAvailable(act)) {
            act.loadStates(act.defaultCountry);
        } else {
            act.showToastRes(R.string.no_internet);
        }
        // The spinner stops at once in both branches, before any reload response arrives.
        act.refreshLayout.setRefreshing(false);
    }

}
