package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * The city found for a latitude and longitude; value is "success" when one was found.
 */
public class CoordinatesCity {

    @SerializedName("value")
    private String value;
    @SerializedName("city_code")
    private String cityCode;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("state_code")
    private String stateCode;

    public String getValue() { return value; }
    public String getCityCode() { return cityCode; }
    public String getCityName() { return cityName; }
    public String getStateCode() { return stateCode; }
}
