/*
 * Receives the Retrofit responses that fill the specials screen and handles its pull-to-refresh.
 * Modes 1 to 3 each fill one list (special, offer, promo) through a MainListAdapter. Mode 4 titles
 * the three sections from a State, and every other mode titles them from a City. Each request
 * needs its own instance created with the mode that matches its endpoint, because the mode decides
 * how the body is cast. A swipe reloads everything through the activity's loadContent.
 */
package app.listeners;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.adapters.MainListAdapter;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SpecialActivity;
import com.galvaza.petroshop.model.City;
import com.galvaza.petroshop.model.State;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.network.ApiClient;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SpecialResultHandler implements SwipeRefreshLayout.OnRefreshListener, Callback {

    /**
     * Decides both the expected body type and which views are touched. Nothing checks that the
     * body matches, so a wrong mode throws ClassCastException at the cast.
     */
    public final int mode;
    public final SpecialActivity activity;

    public SpecialResultHandler(@NonNull SpecialActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        SpecialActivity act = activity;
        switch (mode) {
            case 1: {
                // The list is only read when response.isSuccessful() and the body is
                // non-null. Otherwise the shimmer is left as it is.
                if (response.isSuccessful()) {
                    Object data = response.body();
                    if (data != null) {
                        List list = (List) data;
                        // On an empty list, mode 1 hides specialPanel, mode 2 hides offerPanel and
                        // mode 3 hides promoPanel, each along with its own shimmer.
                        if (list.size() == 0) {
                            act.specialShimmer.stopShimmer();
                            act.specialShimmer.setVisibility(GONE);
                            act.specialPanel.setVisibility(GONE);
                        } else {
                            // A non-empty list stops the shimmer and shows specialList with a
                            // fresh MainListAdapter. Each response replaces the previous adapter,
                            // so a refresh shows the new items instead of adding to the old ones.
                            act.specialShimmer.stopShimmer();
                            act.specialShimmer.setVisibility(GONE);
                            act.specialList.setVisibility(VISIBLE);
                            var adapter = new MainListAdapter(act, list);
                            act.specialList.setAdapter(adapter);
                        }
                    }
                }
                break;
            }
            // Same flow as mode 1, applied to the offer shimmer, panel and list.
            case 2: {
                if (response.isSuccessful()) {
                    Object data = response.body();
                    if (data != null) {
                        List list = (List) data;
                        if (list.size() == 0) {
                            act.offerShimmer.stopShimmer();
                            act.offerShimmer.setVisibility(GONE);
                            act.offerPanel.setVisibility(GONE);
                        } else {
                            act.offerShimmer.stopShimmer();
                            act.offerShimmer.setVisibility(GONE);
                            act.offerList.setVisibility(VISIBLE);
                            var adapter = new MainListAdapter(act, list);
                            act.offerList.setAdapter(adapter);
                        }
                    }
                }
                break;
            }
            // Same flow again, applied to the promo views.
            case 3: {
                if (response.isSuccessful()) {
                    Object data = response.body();
                    if (data != null) {
                        List list = (List) data;
                        if (list.size() == 0) {
                            act.promoShimmer.stopShimmer();
                            act.promoShimmer.setVisibility(GONE);
                            act.promoPanel.setVisibility(GONE);
                        } else {
                            act.promoShimmer.stopShimmer();
                            act.promoShimmer.setVisibility(GONE);
                            act.promoList.setVisibility(VISIBLE);
                            var adapter = new MainListAdapter(act, list);
                            act.promoList.setAdapter(adapter);
                        }
                    }
                }
                break;
            }
            // Example: a State named X sets the three section titles to txt_special_ads,
            // txt_highlighted_ads and txt_featured_ads, each followed by a fixed word and X.
            case 4: {
                Object data = response.body();
                if (data != null && response.isSuccessful()) {
                    State state = (State) data;
                    act.headerText.setText(act.getString(R.string.txt_special_ads) + " در " + state.getName());
                    act.subheaderText.setText(act.getString(R.string.txt_highlighted_ads) + " در " + state.getName());
                    act.footerText.setText(act.getString(R.string.txt_featured_ads) + " در " + state.getName());
                }
                break;
            }
            // Sets the same three titles from a City name. Every mode other than 1 to 4 ends here.
            default: {
                Object data = response.body();
                if (data != null && response.isSuccessful()) {
                    City city = (City) data;
                    act.headerText.setText(act.getString(R.string.txt_special_ads) + " در " + city.getName());
                    act.subheaderText.setText(act.getString(R.string.txt_highlighted_ads) + " در " + city.getName());
                    act.footerText.setText(act.getString(R.string.txt_featured_ads) + " در " + city.getName());
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable error) {
        // Modes 1 to 3 each show unspecified_error and log the throwable, leaving their shimmer
        // running. Failures of the title requests are silent and keep the old titles.
        switch (mode) {
            case 1: {
                Toast.makeText(activity, R.string.unspecified_error, Toast.LENGTH_SHORT).show();
                Log.d("Error : ", error.toString());
                break;
            }
            case 2: {
                Toast.makeText(activity, R.string.unspecified_error, Toast.LENGTH_SHORT).show();
                Log.d("Error : ", error.toString());
                break;
            }
            case 3: {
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
        SpecialActivity act = activity;
        // Reloads only when a network is available; otherwise it shows no_internet.
        if (ApiClient.isNetworkAvailable(act)) {
            act.loadContent();
        } else {
            act.showToastRes(R.string.no_internet);
        }
        // Stopped immediately in both branches, not when the reload's responses arrive.
        act.refreshLayout.setRefreshing(false);
    }

}
