/*
 * Holds app-wide settings as Gson reads them from a JSON object. Each field is bound to a
 * snake_case key and read back through plain getters and setters. Most values, including the three
 * fee entries and both page links, arrive as strings that callers must parse; only
 * max_image_upload and premium_app are typed. Nothing here validates a value or supplies a default
 * beyond Java's field defaults.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class AppConfig {

    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("default_country")
    private String defaultCountry;
    /**
     * This is kept as text rather than a boolean, so callers read its value themselves.
     */
    @SerializedName("detect_live_location")
    private String detectLiveLocation;
    /**
     * The fees are strings, so a caller doing arithmetic must parse them first, for example with
     * new BigDecimal(featuredFee), and must handle null when the key is missing.
     */
    @SerializedName("featured_fee")
    private String featuredFee;
    @SerializedName("highlight_fee")
    private String highlightFee;
    /**
     * This is a primitive int, so a missing or null key leaves 0, and 0 can mean either absent or
     * a real zero.
     */
    @SerializedName("max_image_upload")
    private int maxImageUpload;
    @SerializedName("policy_page_link")
    private String policyPageLink;
    /**
     * This is a boxed Boolean and is null when premium_app is absent, so if (getPremiumApp())
     * would throw; Boolean.TRUE.equals(getPremiumApp()) treats null as false.
     */
    @SerializedName("premium_app")
    private Boolean premiumApp;
    @SerializedName("status")
    private String status;
    @SerializedName("terms_page_link")
    private String termsPageLink;
    @SerializedName("urgent_fee")
    private String urgentFee;


    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDefaultCountry() {
        return defaultCountry;
    }

    public String getDetectLiveLocation() {
        return detectLiveLocation;
    }

    public String getFeaturedFee() {
        return featuredFee;
    }

    public String getHighlightFee() {
        return highlightFee;
    }

    public int getMaxImageUpload() {
        return maxImageUpload;
    }

    public String getPolicyPageLink() {
        return policyPageLink;
    }

    public Boolean getPremiumApp() {
        return premiumApp;
    }

    public String getStatus() {
        return status;
    }

    public String getTermsPageLink() {
        return termsPageLink;
    }

    public String getUrgentFee() {
        return urgentFee;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDefaultCountry(String defaultCountry) {
        this.defaultCountry = defaultCountry;
    }

    public void setDetectLiveLocation(String detectLiveLocation) {
        this.detectLiveLocation = detectLiveLocation;
    }

    public void setFeaturedFee(String featuredFee) {
        this.featuredFee = featuredFee;
    }

    public void setHighlightFee(String highlightFee) {
        this.highlightFee = highlightFee;
    }

    public void setMaxImageUpload(int maxImageUpload) {
        this.maxImageUpload = maxImageUpload;
    }

    public void setPolicyPageLink(String policyPageLink) {
        this.policyPageLink = policyPageLink;
    }

    /**
     * Passing null gives the same state a response without premium_app leaves.
     */
    public void setPremiumApp(Boolean premiumApp) {
        this.premiumApp = premiumApp;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTermsPageLink(String termsPageLink) {
        this.termsPageLink = termsPageLink;
    }

    public void setUrgentFee(String urgentFee) {
        this.urgentFee = urgentFee;
    }
}
