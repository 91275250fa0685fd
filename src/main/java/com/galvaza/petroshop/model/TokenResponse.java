/*
 * Gson fills token from the "token" key. It is null if absent, and there is no setter.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {
    @SerializedName("token")
    private String token;

    public String getToken() { return token; }
}
