package com.galvaza.petroshop.model;

import c3.b_2;

/**
 * Fee, flag and limit values keep the types declared here. Strings and Booleans read null when
 * unset, while the int reads 0.
 */
public class AppConfig {

    @b_2("app_name")
    private String appName;
    @b_2("app_version")
    private String appVersion;
    @b_2("default_country")
    private String defaultCountry;
    @b_2("detect_live_location")
    private String detectLiveLocation;
    /**
     * Fees are strings. Callers parse them, and a missing fee is null rather than 0.
     */
    @b_2("featured_fee")
    private String featuredFee;
    @b_2("highlight_fee")
    private String highlightFee;
    /**
     * Primitive int, so an unset value reads 0. That is indistinguishable from a configured limit
     * of zero.
     */
    @b_2("max_image_upload")
    private int maxImageUpload;
    /**
     * Page links are stored as given. Nothing here checks that they are well-formed.
     */
    @b_2("policy_page_link")
    private String policyPageLink;
    /**
     * Boxed Boolean, so it is null when unset. Unboxing it in a condition throws
     * NullPointerException.
     */
    @b_2("premium_app")
    private Boolean premiumApp;
    @b_2("status")
    private String status;
    @b_2("terms_page_link")
    private String termsPageLink;
    @b_2("urgent_fee")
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
