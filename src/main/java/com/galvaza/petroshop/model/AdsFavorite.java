/*
 * Holds the reply to a favorite action as Gson reads it: message and value strings plus product
 * and user ids, each bound to a snake_case key.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class AdsFavorite {

    @SerializedName("message")
    private String message;
    /**
     * The int ids stay 0 when the key is missing or null; Gson also accepts a numeric string such
     * as "12".
     */
    @SerializedName("product_id")
    private int productId;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("value")
    private String value;

    public String getMessage() {
        return message;
    }

    public int getProductId() {
        return productId;
    }

    public int getUserId() {
        return userId;
    }

    public String getValue() {
        return value;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
