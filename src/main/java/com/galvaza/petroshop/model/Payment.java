package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a membership payment: value, message, and the payment page's url.
 */
public class Payment {

    @SerializedName("value")
    private String value;
    @SerializedName("message")
    private String message;
    @SerializedName("url")
    private String url;

    public String getValue() { return value; }
    public String getMessage() { return message; }
    public String getUrl() { return url; }
}
