package com.galvaza.petroshop.model;

import c3.b_2;

/**
 * Refers to its parent through mainId and mainName, both Strings. Its own id is subId; there is no
 * id field.
 */
public class SubCategory {
    @b_2("ads_count")
    private String adsCount;

    @b_2("main_id")
    private String mainId;

    @b_2("main_name")
    private String mainName;

    @b_2("name")
    private String name;

    /**
     * photoShow and priceShow are String flags and must be compared as text, not as booleans.
     */
    @b_2("photo_show")
    private String photoShow;

    @b_2("picture")
    private String picture;

    @b_2("price_show")
    private String priceShow;

    /**
     * Ids are Strings, so compare them with equals; == compares references.
     */
    @b_2("sub_id")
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
