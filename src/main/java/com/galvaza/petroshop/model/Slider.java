package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * One slider banner; action is "ads" or "news" and url its target.
 */
public class Slider {

    @SerializedName("image")
    private String image;
    @SerializedName("action")
    private String action;
    @SerializedName("url")
    private String url;

    public String getImage() { return image; }
    public String getAction() { return action; }
    public String getUrl() { return url; }
}
