/*
 * Holds one state's code, name and ads count as strings, filled by Gson through getters only.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * One state (province) of a country.
 */
public class State {

    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("ads_count")
    private String adsCount;

    public String getCode() { return code; }
    public String getName() { return name; }
    public String getAdsCount() { return adsCount; }
}
