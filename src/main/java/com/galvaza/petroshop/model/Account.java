/*
 * Holds one user account as parsed from JSON by Gson. Each field is bound to a JSON key through
 * @SerializedName, and the getters and setters only read and write those fields. Every value is
 * kept as a String, including counts, ids and flags, except membership, which is parsed as a
 * nested Membership object. Keys absent from the JSON leave their field null, so callers must
 * check for null before using a value.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class Account {
    /**
     * Gson fills these fields by reflection, so the setters are not called during parsing.
     * Renaming a field leaves parsing unchanged because the annotation carries the key, but
     * editing an annotation string changes which JSON key is read.
     */
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    @SerializedName("confirm")
    private String confirm;
    @SerializedName("country")
    private String country;
    /**
     * Raw creation time exactly as the JSON gives it; nothing here parses it into a date. The
     * jalali_created_at key is read separately and is not derived from this value.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("description")
    private String description;
    @SerializedName("email")
    private String email;
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("family")
    private String family;
    /**
     * Kept as a single String. Gson's String reading also accepts a JSON number or boolean and
     * returns its text, but an array or object under this key makes parsing fail.
     */
    @SerializedName("favorite_ads")
    private String favoriteAds;
    @SerializedName("group")
    private String group;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("instagram")
    private String instagram;
    @SerializedName("jalali_created_at")
    private String jalaliCreatedAt;
    /**
     * The key "lastactive" has no underscore, unlike most multi-word keys here, so it must be
     * matched exactly as written.
     */
    @SerializedName("lastactive")
    private String lastActive;
    @SerializedName("linkedin")
    private String linkedin;
    /**
     * The only field that is not a String. A JSON object under "membership" becomes a Membership,
     * while a JSON null or a missing key leaves the field null.
     */
    @SerializedName("membership")
    private Membership membership;
    @SerializedName("message")
    private String message;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;
    @SerializedName("notify")
    private String notify;
    @SerializedName("notify_cat")
    private String notifyCat;
    @SerializedName("online")
    private String online;
    @SerializedName("phone")
    private String phone;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("sex")
    private String sex;
    @SerializedName("state")
    private String state;
    /**
     * Status, like online and confirm, is a plain String; no set of allowed values is checked
     * here.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("tagline")
    private String tagline;
    /**
     * The five total_* counts are stored as Strings. A JSON number such as 12 is read as the text
     * "12", so callers must parse it before doing arithmetic, and parsing fails on null or
     * non-numeric text.
     */
    @SerializedName("total_active_ads")
    private String totalActiveAds;
    @SerializedName("total_ads")
    private String totalAds;
    @SerializedName("total_expire_ads")
    private String totalExpireAds;
    @SerializedName("total_pending_ads")
    private String totalPendingAds;
    @SerializedName("total_rejected_ads")
    private String totalRejectedAds;
    @SerializedName("twitter")
    private String twitter;
    @SerializedName("type")
    private String type;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * The JSON key "username" maps to userName, so getUserName and setUserName read and write this
     * key.
     */
    @SerializedName("username")
    private String userName;
    @SerializedName("value")
    private String value;
    @SerializedName("video_verification")
    private String videoVerification;
    @SerializedName("view")
    private String view;
    @SerializedName("website")
    private String website;
    @SerializedName("youtube")
    private String youtube;

    /**
     * Getters return the field as stored: null when the key was missing or JSON null. No defaults
     * are supplied.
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

    /**
     * Returns the same Membership object held here, so changes made through it affect this
     * Account.
     */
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

    /**
     * Returns the text as parsed; for example, a JSON value 3 comes back as "3", not as an int.
     */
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
     * Setters store the value as given, with no validation or trimming, and they accept null.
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

    /**
     * Stores the reference itself, so later changes to the passed Membership show through
     * getMembership.
     */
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

    /**
     * Any string is accepted, even one that is not a number, so code that reads the value back
     * must handle bad text.
     */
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

    /**
     * Sets the field that Gson writes under the "username" key when this object is serialized.
     */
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

    /**
     * No setter here touches another field, so the order of calls when building an Account does
     * not matter.
     */
    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }
}
