/*
 * Tests choosing a location on the state and city screens, reached from the profile's address row,
 * from Home's location sheet and from the special screen. Each choice saves codes under
 * location_code and related keys in the app's preferences, and Home or the special screen then
 * shows that place's label and only its ads. Also covered: a popular city picked straight from the
 * state screen, the whole country, an offline state list, and detecting the city from a GPS fix
 * after the location permission is granted.
 */
package com.galvaza.petroshop;

import static com.galvaza.petroshop.HomeTest.label;
import static com.galvaza.petroshop.HomeTest.tap;
import static com.galvaza.petroshop.SearchTestViews.count;
import static com.galvaza.petroshop.SearchTestViews.ids;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.galvaza.petroshop.model.AdsLatest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class PlaceTest extends AppTest {

    static ProfileActivity profile() {
        HomeActivity home = startHome();
        home.findViewById(R.id.btn_profile).performClick();
        return next(home, ProfileActivity.class);
    }

    /** The place screens as the profile's address row opens them. */
    static StateActivity states(ProfileActivity profile) {
        // The profile's address row opens the state screen.
        profile.addressRow.performClick();
        return next(profile, StateActivity.class);
    }

    @Test
    public void aStateThenACityIsSavedAndHomeShowsIt() {
        StateActivity states = states(profile());
        tap(states.stateList, "تهران");
        CityActivity cities = next(states, CityActivity.class);
        tap(cities.cityList, "ری");
        HomeActivity home = next(cities, HomeActivity.class);
        // A city saves its own code twice, as location_code and city_code, and also saves its
        // state's code.
        assertEquals("118704", appPrefs().getString("location_code", null));
        assertEquals("IR.26", appPrefs().getString("state_code", null));
        assertEquals("118704", appPrefs().getString("city_code", null));
        // Home's label shows the city, and the feed holds its one ad, whose city code the next
        // line checks.
        await("Rey on Home", () -> label(home).equals("شهر ری") && home.feedItems.size() == 1);
        assertEquals("118704", ((AdsLatest) home.feedItems.get(0)).getCityCode());
    }

    @Test
    public void aWholeStateFromHomesSheetTheProfileAndSpecial() {
        HomeActivity home = startHome();
        home.locationButton.performClick();
        tap(home.stateRecycler, "اصفهان");
        tap(home.cityRecycler, "همهٔ استان اصفهان");
        // Picking a whole state saves the state's code as location_code.
        assertEquals("IR.28", appPrefs().getString("location_code", null));
        await("Isfahan's feed", () -> label(home).equals("استان اصفهان") && home.feedItems.size() == 1);
        assertEquals("IR.28", ((AdsLatest) home.feedItems.get(0)).getStateCode());
        // A new Home built from scratch must show the saved state, so the choice outlasts the
        // screen that made it.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await("the saved state", () -> label(again).equals("استان اصفهان"));

        again.findViewById(R.id.btn_profile).performClick();
        StateActivity states = states(next(again, ProfileActivity.class));
        tap(states.stateList, "تهران");
        CityActivity cities = next(states, CityActivity.class);
        tap(cities.cityList, "همهٔ استان تهران");
        HomeActivity tehran = next(cities, HomeActivity.class);
        // Tehran's ads and Rey's.
        await("Tehran's feed", () -> tehran.feedItems.size() == 3);
        // Choosing the whole of Tehran brings back three ads, with ids 1, 3 and 6.
        assertEquals(Arrays.asList("1", "3", "6"), ids(tehran.feedItems));

        tehran.findViewById(R.id.btn_special).performClick();
        SpecialActivity special = next(tehran, SpecialActivity.class);
        // Chosen from the special screen, the state and city screens lead back to a special screen
        // rather than to Home.
        special.moreLink.performClick();
        StateActivity fromSpecial = next(special, StateActivity.class);
        tap(fromSpecial.stateList, "خوزستان");
        CityActivity khuzestanCities = next(fromSpecial, CityActivity.class);
        tap(khuzestanCities.cityList, "همهٔ استان خوزستان");
        SpecialActivity khuzestan = next(khuzestanCities, SpecialActivity.class);
        // Abadan's featured ad and Ahvaz's urgent one.
        await("Khuzestan's rows", () -> count(khuzestan.specialList) == 1 && count(khuzestan.offerList) == 1
                && khuzestan.headerText.getText().toString().endsWith(" در خوزستان"));
    }

    @Test
    public void aPopularCityTheWholeCountryAndOffline() {
        ProfileActivity profile = profile();
        StateActivity states = states(profile);
        // A popular city goes straight to Home without the city screen, and it saves the city,
        // state and country codes.
        tap(states.districtList, "اهواز");
        HomeActivity ahvaz = next(states, HomeActivity.class);
        assertEquals("144448", appPrefs().getString("city_code", null));
        assertEquals("IR.15", appPrefs().getString("state_code", null));
        assertEquals("IR", appPrefs().getString("country_code", null));
        await("Ahvaz on Home", () -> label(ahvaz).equals("شهر اهواز") && ahvaz.feedItems.size() == 2);

        // The same state screen is used again; the country row sends the user to Home with the
        // country code as the location.
        tap(states.stateList, "ایران");
        HomeActivity all = next(states, HomeActivity.class);
        assertEquals("IR", appPrefs().getString("location_code", null));
        // city_code is set to "" rather than removed; the default null would show if it were gone.
        assertEquals("", appPrefs().getString("city_code", null));
        await("the nationwide feed", () -> all.feedItems.size() == 5);
        assertEquals(HomeTest.ALL_IRAN, label(all));

        setOnline(false);
        StateActivity offline = states(profile);
        // Offline, the state list stays hidden and a connection error is toasted.
        assertEquals(View.GONE, offline.stateList.getVisibility());
        assertEquals(offline.getString(R.string.err_connection), lastToast());
    }

    @Test
    public void detectLocationShowsTheFoundCity() {
        StateActivity states = states(profile());
        states.locationPanel.performClick();
        // The screen requests permission with code 1001, and the results below are delivered with
        // that same code.
        assertEquals(1001, shadowOf(states).getLastRequestedPermission().requestCode);
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Calls the result handler by hand with both permissions denied, which makes the screen
        // toast a denial.
        states.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(states.getString(R.string.err_location_permission_denied), lastToast());

        // The system grants the permission and reports a fix near Kashan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        LocationManager manager = (LocationManager) states.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        states.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(33.98);
        fix.setLongitude(51.41);
        // simulateLocation hands the fix to the location manager's listeners, and the screen turns
        // it into the city shown in its hint.
        shadowOf(manager).simulateLocation(fix);
        await("the found city", () -> states.hintView.getText().toString().equals("شهر پیشفرض: کاشان"));
        assertEquals("شهر شما به کاشان تغییر کرد", lastToast());
    }
}
