package app.listeners;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.util.Log;

import androidx.annotation.NonNull;

import app.adapters.MainListAdapter;
import com.galvaza.petroshop.StateActivity;
import com.galvaza.petroshop.model.CoordinatesCity;

import java.util.List;

import O4.U_2;
import O4.c_2;
import O4.f_2;
import network.ApiClient;
import u0.j_2;
import z4.y_2;

/**
 * Mode 1 loads the state list. Any other mode, 2 as sent by LocationUpdateListener, handles the
 * city found from coordinates.
 */
public final class StateResultHandler implements j_2, f_2 {

    public final int mode;
    public final StateActivity activity;

    public StateResultHandler(@NonNull StateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void a(@NonNull c_2 call, @NonNull U_2 response) {
        StateActivity act = activity;
        switch (mode) {
            case 1: {
                if (((y_2) response.o).e()) {
                    Object data = response.p;
                    if (data != null) {
                        List list = (List) data;
                        // An empty list hides both the shimmer and the list, which leaves the area
                        // blank. With a null body, the shimmer stays.
                        if (list.size() == 0) {
                            act.stateShimmer.c();
                            act.stateShimmer.setVisibility(GONE);
                            act.stateList.setVisibility(GONE);
                        } else {
                            act.stateShimmer.c();
                            act.stateShimmer.setVisibility(GONE);
                            act.stateList.setVisibility(VISIBLE);
                            var adapter = new MainListAdapter(act, list, new ItemClickAction(8, this), 7);
                            act.stateList.setAdapter(adapter);
                        }
                    }
                }
                break;
            }
            default: {
                // There are three outcomes here. A "success" value sets the hint and shows a
                // toast. Any other value shows toast 2131755140. A failed check or a null body
                // falls through to the same toast used when offline.
                boolean success = ((y_2) response.o).e();
                if (success) {
                    Object data = response.p;
                    if (data != null) {
                        CoordinatesCity city = (CoordinatesCity) data;
                        // Putting the literal first means a null value counts as not successful
                        // and does not throw.
                        if ("success".equals(city.getValue())) {
                            city.getCityCode();
                            String cityName = city.getCityName();
                            city.getStateCode();

                            act.hintView.setText("شهر پیشفرض: " + cityName);
                            act.showToast("شهر شما به " + cityName + " تغییر کرد");
                            // The early returns stop the offline toast below from also showing.
                            return;
                        }
                        act.showToastRes(2131755140);
                        return;
                    }
                }
                act.showToastRes(2131755433);
                break;
            }
        }
    }

    @Override
    public void c(@NonNull c_2 call, @NonNull Throwable error) {
        // Mode 1 shows its own error toast and logs. Other modes reuse the offline toast, so a
        // lookup failure looks the same as no network.
        switch (mode) {
            case 1: {
                activity.showToastRes(2131755546);
                Log.d("Error : ", error.toString());
                break;
            }
            default: {
                activity.showToastRes(2131755433);
                break;
            }
        }
    }

    @Override
    public void m() {
        StateActivity act = activity;
        // The spinner is stopped in both branches as soon as loading is started, not when it ends.
        if (ApiClient.isOnline(act)) {
            act.loadStates(act.defaultCountry);
        } else {
            act.showToastRes(2131755433);
        }
        act.refreshLayout.setRefreshing(false);
    }

}
