/*
 * Callback that receives the City the user has chosen.
 */
package app.adapters;

import com.galvaza.petroshop.model.City;

public interface CitySelectListener {
    void onCitySelected(City city);
}
