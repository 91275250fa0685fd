/*
 * Holds the server's reply to a video upload or verification, read by Gson with getters only.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a video upload, and the user's video verification.
 */
public class UploadVideo {

    /**
     * Primitive types give defaults when a key is missing: value reads false and createdAt reads
     * 0, while the String fields read null.
     */
    @SerializedName("value")
    private boolean value;
    @SerializedName("message")
    private String message;
    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private String status;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("created_at")
    private long createdAt;

    public boolean getValue() { return value; }
    public String getMessage() { return message; }
    public String getId() { return id; }
    public String getStatus() { return status; }
    public String getVideoUrl() { return videoUrl; }
    public long getCreatedAt() { return createdAt; }
}
