package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * One custom field of an ad, as shown on its detail page.
 */
public class AdsDetailsCustomData {

    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;

    public String getTitle() { return title; }
    public String getValue() { return value; }
}
