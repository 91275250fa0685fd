/*
 * Receives the Retrofit responses behind the search screen and also reloads it on swipe. Each
 * request is enqueued with its own instance, and the mode fixed at construction decides how the
 * body is cast and which views change, so the mode must match the endpoint called. List results
 * replace a shimmer placeholder with a ContentAdapter, while single State or City results only
 * rewrite text. Failures are reported to the user only for the three list modes.
 */
package app.listeners;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SearchActivity;
import com.galvaza.petroshop.model.City;
import com.galvaza.petroshop.model.State;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.network.ApiClient;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Callback for SearchActivity requests, with the request chosen by mode. Modes 0 and 1 set
 * stateAdsTitle and cityAdsTitle. Modes 3 to 5 fill the first, second and third list. Mode 6 and
 * default set the search hint from a State or a City. Every other mode, 2 included, falls to
 * default and casts the body to City.
 */
public final class SearchResultHandler implements Callback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Fixed per instance. A body whose type does not match the mode throws ClassCastException at
     * the cast.
     */
    public final int mode;
    public final SearchActivity activity;

    public SearchResultHandler(@NonNull SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        SearchActivity act = activity;
        switch (mode) {
            case 0: {
                Object data = response.body();
                // The body is only read when response.isSuccessful(). With a null body,
                // nothing on screen changes.
                if (data != null && response.isSuccessful()) {
                    act.stateAdsTitle.setText(act.getString(R.string.txt_nearby_search) + " در " + ((State) data).getName());
                }
                break;
            }
            case 1: {
                Object data = response.body();
                if (data != null && response.isSuccessful()) {
                    act.cityAdsTitle.setText(act.getString(R.string.txt_nearby_search) + " در " + ((City) data).getName());
                }
                break;
            }
            // An empty list hides cityAdsPanel together with its shimmer and list, so the whole
            // section disappears. One or more items stop the shimmer and show the list with a new
            // adapter, replacing any earlier one. An unsuccessful response or a null body leaves
            // the shimmer running.
            case 3: {
                if (response.isSuccessful()) {
                    Object data = response.body();
                    if (data != null) {
                        List list = (List) data;
                        if (list.size() == 0) {
                            act.cityAdsPanel.setVisibility(GONE);
                            act.cityAdsShimmer.stopShimmer();
                            act.cityAdsShimmer.setVisibility(GONE);
                            act.cityAdsList.setVisibility(GONE);
                        } else {
                            act.cityAdsShimmer.stopShimmer();
                            act.cityAdsShimmer.setVisibility(GONE);
                            act.cityAdsList.setVisibility(VISIBLE);
                            var adapter = new ContentAdapter(act, list);
                            act.cityAdsList.setAdapter(adapter);
                        }
                    }
                }
                break;
            }
            // Same flow as mode 3, applied to the stateAds panel, shimmer and list.
            case 4: {
                if (response.isSuccessful()) {
                    Object data = response.body();
                    if (data != null) {
                        List list = (List) data;
                        if (list.size() == 0) {
                            act.stateAdsPanel.setVisibility(GONE);
                            act.stateAdsShimmer.stopShimmer();
                            act.stateAdsShimmer.setVisibility(GONE);
                            act.stateAdsList.setVisibility(GONE);
                        } else {
                            act.stateAdsShimmer.stopShimmer();
                            act.stateAdsShimmer.setVisibility(GONE);
                            act.stateAdsList.setVisibility(VISIBLE);
                            var adapter = new ContentAdapter(act, list);
                            act.stateAdsList.setAdapter(adapter);
                        }
                    }
                }
                break;
            }
            // Same flow again, applied to the countryAds views.
            case 5: {
                if (response.isSuccessful()) {
                    Object data = response.body();
                    if (data != null) {
                        List list = (List) data;
                        if (list.size() == 0) {
                            act.countryAdsPanel.setVisibility(GONE);
                            act.countryAdsShimmer.stopShimmer();
                            act.countryAdsShimmer.setVisibility(GONE);
                            act.countryAdsList.setVisibility(GONE);
                        } else {
                            act.countryAdsShimmer.stopShimmer();
                            act.countryAdsShimmer.setVisibility(GONE);
                            act.countryAdsList.setVisibility(VISIBLE);
                            var adapter = new ContentAdapter(act, list);
                            act.countryAdsList.setAdapter(adapter);
                        }
                    }
                }
                break;
            }
            // Expects a State body and writes its name into the search field's hint.
            case 6: {
                Object data = response.body();
                if (data != null && response.isSuccessful()) {
                    if (act.getLocalClassName().contains("HomeActivity")) {
                        ((State) data).getName();
                        throw null;
                    }
                    act.searchInput.setHint(act.getString(R.string.txt_search_ads) + " استان " + ((State) data).getName());
                }
                break;
            }
            default: {
                Object data = response.body();
                if (data != null && response.isSuccessful()) {
                    if (act.getLocalClassName().contains("HomeActivity")) {
                        City city = (City) data;
                        city.getState();
                        city.getName();
                        throw null;
                    }
                    // The hint is built from txt_search_ads, a fixed word and the City name, the
                    // same pattern mode 6 uses for a State.
                    act.searchInput.setHint(act.getString(R.string.txt_search_ads) + " شهر " + ((City) data).getName());
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable error) {
        // Modes 0 and 1, and every mode that reaches default, fail silently, so titles and hint
        // keep their previous text. Modes 3 to 5 show unspecified_error and log the throwable,
        // while their shimmer is left as it was.
        switch (mode) {
            case 0:
            case 1: {
                break;
            }
            case 3:
            case 4:
            case 5: {
                Toast.makeText(activity, R.string.unspecified_error, Toast.LENGTH_SHORT).show();
                Log.d("Error : ", error.toString());
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        SearchActivity act = activity;
        // A swipe reloads through refreshData only when a network is available; otherwise it shows
        // no_internet.
        if (ApiClient.isNetworkAvailable(act)) {
            act.refreshData();
        } else {
            act.showToastRes(R.string.no_internet);
        }
        // The spinner is stopped at once in both branches, not when the reload's responses arrive.
        act.refreshLayout.setRefreshing(false);
    }

}
