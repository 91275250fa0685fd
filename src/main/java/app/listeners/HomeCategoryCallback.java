/*
 * Handles two Retrofit calls for the home screen, picked by kind. Kind 0 fills the state list, and
 * any other kind fills the popular-city list. Each list gets a MainListAdapter whose row callback
 * is an ActivityCallback targeting this object. An unsuccessful response or a null body changes
 * nothing, and a failed call shows generalError.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import app.adapters.MainListAdapter;
import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.R;

import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeCategoryCallback implements Callback {
    /**
     * 0 selects the state list; every other value selects the popular-city list.
     */
    public final int kind;
    public final HomeActivity activity;
    public final BottomSheetDialog dialog;

    public HomeCategoryCallback(HomeActivity homeActivity, BottomSheetDialog bottomSheetDialog, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        switch (kind) {
            case 0:
                if (apiResponse.isSuccessful()) {
                    List list = (List) apiResponse.body();
                    if (list != null){
                        // An empty list hides the state recycler.
                        if (list.isEmpty()){
                            this.activity.stateRecycler.setVisibility(View.GONE);
                        } else{
                            this.activity.stateRecycler.setVisibility(View.VISIBLE);
                            // Rows get an ActivityCallback of kind 0, and the adapter is created
                            // with type 7. notifyDataSetChanged then redraws the rows, even though
                            // the adapter was just attached.
                            MainListAdapter mainListAdapter = new MainListAdapter(this.activity, list, new ActivityCallback(0, this), 7);
                            this.activity.stateRecycler.setAdapter(mainListAdapter);
                            mainListAdapter.notifyDataSetChanged();
                        }
                    }

                    return;
                }
                return;
            default:
                if (apiResponse.isSuccessful()) {
                    List list = (List) apiResponse.body();
                    if (list != null){
                        // An empty list hides the whole popular-city section along with the
                        // shimmer. A non-empty list shows only the recycler.
                        if (list.isEmpty()){
                            this.activity.shimmerLayout.stopShimmer();
                            this.activity.shimmerLayout.setVisibility(View.GONE);
                            this.activity.popularCitySection.setVisibility(View.GONE);
                        } else{
                            this.activity.shimmerLayout.stopShimmer();
                            this.activity.shimmerLayout.setVisibility(View.GONE);
                            this.activity.popularCityRecycler.setVisibility(View.VISIBLE);
                            // Rows get an ActivityCallback of kind 2, and the adapter is created
                            // with type 6.
                            MainListAdapter mainListAdapter = new MainListAdapter(this.activity, list, new ActivityCallback(2, this), 6);
                            this.activity.popularCityRecycler.setAdapter(mainListAdapter);
                        }
                    }

                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call apiCall, Throwable throwable) {
        switch (kind) {
            case 0:
                // Both kinds show generalError; only the popular-city kind also logs the
                // throwable.
                activity.showToastRes(R.string.generalError);
                return;
            default:
                activity.showToastRes(R.string.generalError);
                Log.d("Error : ", throwable.toString());
                return;
        }
    }
}
