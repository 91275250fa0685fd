/*
 * Gson model for a subcategory entry that carries its own sub_id plus a main_id and a main_name,
 * all as Strings. No parent object is linked or checked here.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class SubCategory {
    /**
     * The count is held as a String; parse it before any arithmetic.
     */
    @SerializedName("ads_count")
    private String adsCount;

    /**
     * main_id is a String, so matching it to a category id needs equals. A missing key leaves it
     * null.
     */
    @SerializedName("main_id")
    private String mainId;

    @SerializedName("main_name")
    private String mainName;

    @SerializedName("name")
    private String name;

    /**
     * photo_show and price_show are kept as raw Strings; nothing here turns them into booleans.
     */
    @SerializedName("photo_show")
    private String photoShow;

    @SerializedName("picture")
    private String picture;

    @SerializedName("price_show")
    private String priceShow;

    /**
     * The identifier key is sub_id, not id, so JSON with only an id key leaves this null.
     */
    @SerializedName("sub_id")
    private String subId;


    public String getAdsCount() {
        return this.adsCount;
    }

    public String getMainId() {
        return this.mainId;
    }

    public String getMainName() {
        return this.mainName;
    }

    public String getName() {
        return this.name;
    }

    public String getPhotoShow() {
        return this.photoShow;
    }

    public String getPicture() {
        return this.picture;
    }

    public String getPriceShow() {
        return this.priceShow;
    }

    public String getSubId() {
        return this.subId;
    }

    public void setAdsCount(String adsCount) {
        this.adsCount = adsCount;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoShow(String photoShow) {
        this.photoShow = photoShow;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPriceShow(String priceShow) {
        this.priceShow = priceShow;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
