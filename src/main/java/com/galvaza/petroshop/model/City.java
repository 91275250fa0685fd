/*
 * Holds one city with its state link, its ads count as text, and coordinates. Gson fills it, and
 * only getters are offered.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * One city, as the city lists and get_city_name_by_city_code.php return it.
 */
public class City {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("ads_count")
    private String adsCount;
    @SerializedName("state")
    private String state;
    @SerializedName("state_id")
    private String stateId;
    @SerializedName("state_name")
    private String stateName;
    /**
     * latitude and longitude are primitive doubles, so a missing key gives 0.0 rather than null,
     * while every String field stays null.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAdsCount() { return adsCount; }
    public String getState() { return state; }
    public String getStateId() { return stateId; }
    public String getStateName() { return stateName; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
