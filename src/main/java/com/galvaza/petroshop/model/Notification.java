/*
 * Holds one notification as Gson reads it. seen is the only field with a setter, so the read state
 * can be changed locally after parsing while all other fields stay as received.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * One notification of the user. seen is "0" while unread; action tells what url holds.
 */
public class Notification {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("seen")
    private String seen;
    /**
     * action and url come as separate strings; this class does not check that they fit together.
     */
    @SerializedName("action")
    private String action;
    @SerializedName("url")
    private String url;
    @SerializedName("pic")
    private String pic;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getCreatedAt() { return createdAt; }
    public String getSeen() { return seen; }
    public String getAction() { return action; }
    public String getUrl() { return url; }
    public String getPic() { return pic; }
    /**
     * This only changes the in-memory object; nothing here sends the new value back to the server.
     */
    public void setSeen(String seen) { this.seen = seen; }
}
