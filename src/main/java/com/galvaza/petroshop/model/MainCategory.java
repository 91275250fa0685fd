/*
 * Gson model for a top-level category whose identifiers, name, slug, image references and count
 * are all held as Strings.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class MainCategory {

    /**
     * A String, not a number, so counts must be parsed before any comparison or sum. An absent key
     * leaves it null.
     */
    @SerializedName("ads_count")
    private String adsCount;

    @SerializedName("icon")
    private String icon;

    /**
     * icon and icon_app are separate keys, each null if missing, and nothing here falls back from
     * one to the other.
     */
    @SerializedName("icon_app")
    private String iconApp;

    /**
     * The id is a String, so compare it with equals rather than ==.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("picture")
    private String picture;

    @SerializedName("slug")
    private String slug;



    public String getAdsCount() {
        return this.adsCount;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIconApp() {
        return this.iconApp;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPicture() {
        return this.picture;
    }

    public String getSlug() {
        return this.slug;
    }

    public void setAdsCount(String adsCount) {
        this.adsCount = adsCount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconApp(String iconApp) {
        this.iconApp = iconApp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
