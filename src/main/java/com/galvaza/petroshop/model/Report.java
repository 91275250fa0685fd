package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * A report reason (id, title), and also the reply to a sent report (value, message).
 */
public class Report {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;
    @SerializedName("message")
    private String message;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getValue() { return value; }
    public String getMessage() { return message; }
}
