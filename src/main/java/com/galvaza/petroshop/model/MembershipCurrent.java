/*
 * Gson model for a current membership: the name, start and expiry values and the day count kept as
 * Strings, plus a premium flag.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class MembershipCurrent {

    @SerializedName("current_membership")
    private String currentMembership;

    /**
     * days_membership is a String, so arithmetic on it needs parsing first; it is null when
     * absent.
     */
    @SerializedName("days_membership")
    private String daysMembership;

    /**
     * Expiry and start stay raw text; no date parsing happens here.
     */
    @SerializedName("expire_membership")
    private String expireMembership;

    /**
     * A primitive boolean, so a missing key reads as false. Gson writes the field directly, so the
     * getPremiumMembership name has no effect on parsing.
     */
    @SerializedName("premium_membership")
    private boolean premiumMembership;

    @SerializedName("start_membership")
    private String startMembership;


    public String getCurrentMembership() {
        return this.currentMembership;
    }

    public String getDaysMembership() {
        return this.daysMembership;
    }

    public String getExpireMembership() {
        return this.expireMembership;
    }

    public boolean getPremiumMembership() {
        return this.premiumMembership;
    }

    public String getStartMembership() {
        return this.startMembership;
    }

    public void setCurrentMembership(String currentMembership) {
        this.currentMembership = currentMembership;
    }

    public void setDaysMembership(String daysMembership) {
        this.daysMembership = daysMembership;
    }

    public void setExpireMembership(String expireMembership) {
        this.expireMembership = expireMembership;
    }

    public void setPremiumMembership(boolean premiumMembership) {
        this.premiumMembership = premiumMembership;
    }

    public void setStartMembership(String startMembership) {
        this.startMembership = startMembership;
    }
}
