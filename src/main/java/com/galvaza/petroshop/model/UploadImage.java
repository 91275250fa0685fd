/*
 * Holds the server's reply to an image upload or removal, read by Gson.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to an image upload or removal.
 */
public class UploadImage {

    /**
     * success is a primitive boolean, so a reply without this key reads as false.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("image_name")
    private String imageName;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public String getImageName() { return imageName; }
}
