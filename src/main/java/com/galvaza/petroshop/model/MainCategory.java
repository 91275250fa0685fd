package com.galvaza.petroshop.model;

import c3.b_2;

/**
 * Every field, including id and adsCount, is a String. Compare ids with equals, and parse the
 * count before any arithmetic.
 */
public class MainCategory {

    @b_2("ads_count")
    private String adsCount;

    @b_2("icon")
    private String icon;

    /**
     * icon and iconApp are stored independently, and neither getter falls back to the other.
     */
    @b_2("icon_app")
    private String iconApp;

    @b_2("id")
    private String id;

    @b_2("name")
    private String name;

    @b_2("picture")
    private String picture;

    @b_2("slug")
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
