/*
 * Holds a city's code, name and state code together with its ads count, all as strings read by
 * Gson. Callers must parse adsCount to get a number.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * A city ranked by its number of ads.
 */
public class PopularCity {

    @SerializedName("city_code")
    private String cityCode;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("state_code")
    private String stateCode;
    @SerializedName("ads_count")
    private String adsCount;

    public String getCityCode() { return cityCode; }
    public String getCityName() { return cityName; }
    public String getStateCode() { return stateCode; }
    public String getAdsCount() { return adsCount; }
}
