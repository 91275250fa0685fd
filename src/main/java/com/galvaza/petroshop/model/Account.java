package com.galvaza.petroshop.model;

import c3.b_2;

/**
 * Account holds a user's profile data as received. Every field is a String except membership,
 * including the counts, dates and flags.
 */
public class Account {
    @b_2("address")
    private String address;
    @b_2("city")
    private String city;
    @b_2("confirm")
    private String confirm;
    @b_2("country")
    private String country;
    @b_2("created_at")
    private String createdAt;
    @b_2("description")
    private String description;
    @b_2("email")
    private String email;
    @b_2("facebook")
    private String facebook;
    @b_2("family")
    private String family;
    @b_2("favorite_ads")
    private String favoriteAds;
    @b_2("group")
    private String group;
    @b_2("id")
    private String id;
    @b_2("image")
    private String image;
    @b_2("instagram")
    private String instagram;
    @b_2("jalali_created_at")
    private String jalaliCreatedAt;
    @b_2("lastactive")
    private String lastActive;
    @b_2("linkedin")
    private String linkedin;
    /**
     * Membership is the only nested object. It stays null until set.
     */
    @b_2("membership")
    private Membership membership;
    @b_2("message")
    private String message;
    @b_2("mobile")
    private String mobile;
    @b_2("name")
    private String name;
    @b_2("notify")
    private String notify;
    @b_2("notify_cat")
    private String notifyCat;
    @b_2("online")
    private String online;
    @b_2("phone")
    private String phone;
    @b_2("postcode")
    private String postcode;
    @b_2("sex")
    private String sex;
    @b_2("state")
    private String state;
    @b_2("status")
    private String status;
    @b_2("tagline")
    private String tagline;
    /**
     * The ad counts are strings. Callers have to parse them into numbers themselves, and an unset
     * count is null.
     */
    @b_2("total_active_ads")
    private String totalActiveAds;
    @b_2("total_ads")
    private String totalAds;
    @b_2("total_expire_ads")
    private String totalExpireAds;
    @b_2("total_pending_ads")
    private String totalPendingAds;
    @b_2("total_rejected_ads")
    private String totalRejectedAds;
    @b_2("twitter")
    private String twitter;
    @b_2("type")
    private String type;
    @b_2("updated_at")
    private String updatedAt;
    @b_2("username")
    private String userName;
    @b_2("value")
    private String value;
    @b_2("video_verification")
    private String videoVerification;
    @b_2("view")
    private String view;
    @b_2("website")
    private String website;
    @b_2("youtube")
    private String youtube;

    /**
     * Getters return fields exactly as stored. Any field that was never set is null.
     */
    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getConfirm() {
        return this.confirm;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFacebook() {
        return this.facebook;
    }

    public String getFamily() {
        return this.family;
    }

    public String getFavoriteAds() {
        return this.favoriteAds;
    }

    public String getGroup() {
        return this.group;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getInstagram() {
        return this.instagram;
    }

    public String getJalaliCreatedAt() {
        return this.jalaliCreatedAt;
    }

    public String getLastActive() {
        return this.lastActive;
    }

    public String getLinkedin() {
        return this.linkedin;
    }

    public Membership getMembership() {
        return this.membership;
    }

    public String getMessage() {
        return this.message;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getName() {
        return this.name;
    }

    public String getNotify() {
        return this.notify;
    }

    public String getNotifyCat() {
        return this.notifyCat;
    }

    public String getOnline() {
        return this.online;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public String getSex() {
        return this.sex;
    }

    public String getState() {
        return this.state;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTagline() {
        return this.tagline;
    }

    public String getTotalActiveAds() {
        return this.totalActiveAds;
    }

    public String getTotalAds() {
        return this.totalAds;
    }

    public String getTotalExpireAds() {
        return this.totalExpireAds;
    }

    public String getTotalPendingAds() {
        return this.totalPendingAds;
    }

    public String getTotalRejectedAds() {
        return this.totalRejectedAds;
    }

    public String getTwitter() {
        return this.twitter;
    }

    public String getType() {
        return this.type;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getValue() {
        return this.value;
    }

    public String getVideoVerification() {
        return this.videoVerification;
    }

    public String getView() {
        return this.view;
    }

    public String getWebsite() {
        return this.website;
    }

    public String getYoutube() {
        return this.youtube;
    }

    /**
     * Setters only assign. They do not validate, trim or convert anything.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setFavoriteAds(String favoriteAds) {
        this.favoriteAds = favoriteAds;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setJalaliCreatedAt(String jalaliCreatedAt) {
        this.jalaliCreatedAt = jalaliCreatedAt;
    }

    public void setLastActive(String lastActive) {
        this.lastActive = lastActive;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public void setNotifyCat(String notifyCat) {
        this.notifyCat = notifyCat;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setTotalActiveAds(String totalActiveAds) {
        this.totalActiveAds = totalActiveAds;
    }

    public void setTotalAds(String totalAds) {
        this.totalAds = totalAds;
    }

    public void setTotalExpireAds(String totalExpireAds) {
        this.totalExpireAds = totalExpireAds;
    }

    public void setTotalPendingAds(String totalPendingAds) {
        this.totalPendingAds = totalPendingAds;
    }

    public void setTotalRejectedAds(String totalRejectedAds) {
        this.totalRejectedAds = totalRejectedAds;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVideoVerification(String videoVerification) {
        this.videoVerification = videoVerification;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }
}
