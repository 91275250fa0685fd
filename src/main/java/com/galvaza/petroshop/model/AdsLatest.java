/*
 * Holds one entry of an ad listing as Gson parses it from JSON. Each field is tied by
 * @SerializedName to a key and exposed through plain getters and setters with no checks. Gson
 * fills the fields by reflection; the setters serve code that builds or edits an entry later. The
 * key set overlaps AdsDetails but differs in places, such as cat_id, category, sub_cat_id,
 * sub_category, product_name and username, and it has no owner, coordinate, image-list or
 * custom-data fields.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class AdsLatest {

    /**
     * This is read from cat_id, not category_id as in AdsDetails, so JSON shaped for that class
     * leaves this field null.
     */
    @SerializedName("cat_id")
    private String catId;
    @SerializedName("category")
    private String category;
    @SerializedName("city_code")
    private String cityCode;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("country_name")
    private String countryName;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("currency")
    private String currency;
    @SerializedName("currency_in_left")
    private String currencyInLeft;
    @SerializedName("description")
    private String description;
    @SerializedName("expire_date")
    private String expireDate;

    /**
     * This is a primitive boolean, unlike the boxed favorite in AdsDetails, so a missing or null
     * key leaves false. Reading it never throws, but an absent flag looks the same as false.
     */
    @SerializedName("favorite")
    private boolean favorite;
    /**
     * These flags are plain strings; Gson fills each from a JSON string, number or boolean alike,
     * and callers must compare the text themselves.
     */
    @SerializedName("featured")
    private String featured;
    @SerializedName("hide")
    private String hide;
    @SerializedName("hide_chat")
    private String hideChat;
    @SerializedName("hide_phone")
    private String hidePhone;
    @SerializedName("highlight")
    private String highlight;
    @SerializedName("id")
    private String id;
    @SerializedName("location")
    private String location;
    /**
     * This is a boxed Integer, so null marks an absent pic_count and differs from 0.
     */
    @SerializedName("pic_count")
    private Integer picCount;
    @SerializedName("picture")
    private String picture;
    @SerializedName("price")
    private String price;
    /**
     * This is read from product_name, a key that AdsDetails does not read.
     */
    @SerializedName("product_name")
    private String productName;
    @SerializedName("showtag")
    private String showtag;
    @SerializedName("state_code")
    private String stateCode;
    @SerializedName("state_name")
    private String stateName;
    @SerializedName("status")
    private String status;
    /**
     * The keys sub_cat_id and sub_category differ from the sub_category_id and sub_category_name
     * read by AdsDetails.
     */
    @SerializedName("sub_cat_id")
    private String subCatId;
    @SerializedName("sub_category")
    private String subCategory;
    @SerializedName("tag")
    private String tag;
    @SerializedName("type")
    private String type;
    @SerializedName("urgent")
    private String urgent;
    /**
     * This is read from username; AdsDetails reads a separate owner_username key into
     * ownerUserName.
     */
    @SerializedName("username")
    private String username;
    @SerializedName("view")
    private String view;


    /**
     * Each getter returns its field exactly as stored, so an object field whose key was absent
     * comes back as null.
     */
    public String getCatId() {
        return catId;
    }

    public String getCategory() {
        return category;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyInLeft() {
        return currencyInLeft;
    }

    public String getDescription() {
        return description;
    }

    public String getExpireDate() {
        return expireDate;
    }

    /**
     * This never returns null, since the field is primitive.
     */
    public boolean getFavorite() {
        return favorite;
    }

    public String getFeatured() {
        return featured;
    }

    public String getHide() {
        return hide;
    }

    public String getHideChat() {
        return hideChat;
    }

    public String getHidePhone() {
        return hidePhone;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    /**
     * This returns null when pic_count was absent; check for null before unboxing it to an int.
     */
    public Integer getPicCount() {
        return picCount;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getShowtag() {
        return showtag;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStatus() {
        return status;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public String getUrgent() {
        return urgent;
    }

    public String getUsername() {
        return username;
    }

    public String getView() {
        return view;
    }

    /**
     * Each setter overwrites one field with no validation, and null is accepted for every object
     * type.
     */
    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyInLeft(String currencyInLeft) {
        this.currencyInLeft = currencyInLeft;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Only true or false can be stored, which matches the primitive field.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public void setHideChat(String hideChat) {
        this.hideChat = hideChat;
    }

    public void setHidePhone(String hidePhone) {
        this.hidePhone = hidePhone;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Passing null restores the state a response without pic_count leaves.
     */
    public void setPicCount(Integer picCount) {
        this.picCount = picCount;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setShowtag(String showtag) {
        this.showtag = showtag;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * This writes view as text; nothing here checks that it is numeric.
     */
    public void setView(String view) {
        this.view = view;
    }
}
