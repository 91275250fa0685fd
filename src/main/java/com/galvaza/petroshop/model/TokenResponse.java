package com.galvaza.petroshop.model;

import c3.b_2;

/**
 * Nothing in this class assigns token, because there is no setter or constructor. getToken returns
 * whatever the field holds, including null.
 */
public class TokenResponse {
    @b_2("token")
    private String token;

    public String getToken() { return token; }
}
