/*
 * Listens for location fixes and turns the first fix into a city lookup on the server, with the
 * mode choosing which screen receives the result. Mode 0 treats the host as a StateActivity and
 * hands the response to a StateResultHandler. Any other mode treats the host as a
 * SelectStateActivity and uses a StateSelectCallback. The listener unregisters itself from the
 * LocationManager after handling a fix, so the caller must request updates again to get another
 * lookup.
 */
package app.listeners;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import app.callbacks.StateSelectCallback;
import base.LocationHost;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.StateActivity;
import com.galvaza.petroshop.ads.SelectStateActivity;

import app.network.ApiClient;

public final class LocationUpdateListener implements LocationListener {

    /**
     * Selects the host type: 0 means target must be a StateActivity, and any other value means it
     * must be a SelectStateActivity. A mismatch fails with ClassCastException on the first
     * callback that casts it.
     */
    public final int mode;
    public final LocationHost target;
    /**
     * Kept so the listener can pass itself to removeUpdates once a fix has been handled.
     */
    public final LocationManager manager;

    public LocationUpdateListener(@NonNull LocationHost target, @NonNull LocationManager manager, int mode) {
        this.mode = mode;
        this.target = target;
        this.manager = manager;
    }

    @Override
    public final void onLocationChanged(@NonNull Location location) {
        var manager = this.manager;
        var target = this.target;
        switch (mode) {
            case 0 -> {
                // Get latitude and longitude
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Get city by user geo coordinates
                StateActivity stateActivity = (StateActivity) target;
                if (ApiClient.isNetworkAvailable(stateActivity)) {
                    // Mode 2 sends the response into StateResultHandler's default branch, which
                    // reads a CoordinatesCity and updates the default-city hint.
                    ApiClient.getInstance().getService()
                            .getCityByUserLocation(latitude, longitude)
                            .enqueue(new StateResultHandler(stateActivity, 2));
                } else {
                    stateActivity.showToastRes(R.string.no_internet);
                }

                // Updates are removed below whether or not the request was sent, so a fix that
                // arrives while offline is dropped and not retried on a later location.
                Log.d("Location", "Latitude: " + latitude + ", Longitude: " + longitude);

                // Remove location updates after getting the location
                manager.removeUpdates(this);
            }
            default -> {
                // Get latitude and longitude
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Get city by user geo coordinates
                SelectStateActivity selectStateActivity = (SelectStateActivity) target;
                // The same coordinate lookup as mode 0, but the result goes to a
                // StateSelectCallback created with mode 2.
                if (ApiClient.isNetworkAvailable(selectStateActivity)) {
                    ApiClient.getInstance().getService()
                            .getCityByUserLocation(latitude, longitude)
                            .enqueue(new StateSelectCallback(selectStateActivity, 2));
                } else {
                    selectStateActivity.showToastRes(R.string.no_internet);
                }

                Log.d("Location", "Latitude: " + latitude + ", Longitude: " + longitude);

                // Remove location updates after getting the location
                manager.removeUpdates(this);
            }
        }
    }

    @Override
    public final void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public final void onProviderDisabled(@NonNull String provider) {
        // Only a toast is shown here and the listener is not removed, so if the provider comes
        // back, later fixes still reach onLocationChanged.
        switch (mode) {
            case 0 -> {
                // Provider (GPS) disabled
                StateActivity stateActivity = (StateActivity) target;
                stateActivity.showToastRes(R.string.err_location_provider_disabled);
            }
            default -> {
                // Provider (GPS) disabled
                SelectStateActivity selectStateActivity = (SelectStateActivity) target;
                selectStateActivity.showToastRes(R.string.err_location_provider_disabled);
            }
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

}
