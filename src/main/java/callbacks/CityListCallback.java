/*
 * Handles two jobs for CityActivity: showing a state's cities and saving the one the user picks.
 * onResponse stops the shimmer, then shows either the city list or the empty layout. The adapter
 * gets this object as its listener, and onCitySelected writes the location prefs and starts the
 * screen named by defaultActivity. target must be a CityActivity, since every method casts it.
 */
package callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.adapters.CitySelectListener;
import app.adapters.MainListAdapter;

import com.galvaza.petroshop.CityActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.City;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind 28: the cities of CityActivity (get_city_by_state_code.php). The list shows them as city
 * rows; a picked city becomes the saved location (location_code and city_code the city, state_code
 * its state), and the screen saved as default_activity opens.
 */
public final class CityListCallback implements Callback<List<City>>, CitySelectListener {
    public final int kind;
    public final Object target;

    public CityListCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call<List<City>> call, Response<List<City>> response) {
        // The shimmer stops before the reply is checked, so it also ends when the reply is an
        // error.
        CityActivity a = (CityActivity) target;
        a.shimmerLayout.stopShimmer();
        a.shimmerLayout.setVisibility(View.GONE);
        List<City> cities = response.body();
        // A failed HTTP status or a null body only shows the toast, and the list and empty layout
        // keep whatever visibility they had.
        if (!response.isSuccessful() || cities == null) {
            a.showToastRes(R.string.internet_connection_failed);
            return;
        }
        if (cities.isEmpty()) {
            a.emptyLayout.setVisibility(View.VISIBLE);
            a.cityList.setVisibility(View.GONE);
        } else {
            a.emptyLayout.setVisibility(View.GONE);
            a.cityList.setVisibility(View.VISIBLE);
            // Mode 2 with this as the CitySelectListener is how a tapped row reaches
            // onCitySelected below.
            a.cityList.setAdapter(new MainListAdapter(a, cities, this, 2));
        }
    }

    @Override
    public void onFailure(Call<List<City>> call, Throwable t) {
        Log.d("Error : ", t.toString());
        // A network failure shows no empty layout; only the shimmer is hidden and a toast appears.
        CityActivity a = (CityActivity) target;
        a.shimmerLayout.stopShimmer();
        a.shimmerLayout.setVisibility(View.GONE);
        a.showToastRes(R.string.internet_connection_failed);
    }

    @Override
    public void onCitySelected(City city) {
        CityActivity a = (CityActivity) target;
        // A fresh editor is taken from prefs, and all three keys are written together by the
        // single apply below.
        a.prefsEditor = a.prefs.edit();
        // location_code and city_code both get the city id; state_code gets the city's state id.
        a.prefsEditor.putString("location_code", city.getId());
        a.prefsEditor.putString("state_code", city.getStateId());
        a.prefsEditor.putString("city_code", city.getId());
        a.prefsEditor.apply();
        try {
            // The same hand-over as StateActivity's picks: an unknown class name only logs.
            a.startActivity(new Intent(a, Class.forName(a.defaultActivity)));
            // The fade transition replaces the default animation when the new screen opens.
            a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
