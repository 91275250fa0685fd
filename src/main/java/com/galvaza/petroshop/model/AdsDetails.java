/*
 * Holds one ad record as Gson reads it from JSON. Each field is tied to a snake_case key through
 * @SerializedName, and plain getters and setters expose it with no checks or conversion. When
 * parsing, Gson writes the fields directly by reflection, so the setters only matter to code that
 * builds or edits a record afterwards. Most values are kept as strings, including numbers such as
 * price, the coordinates and the view count, so parsing is left to whoever reads them. Nested
 * custom_data entries become a list of AdsDetailsCustomData, and images arrive as a plain list of
 * strings.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsDetails {

    /**
     * Keys here use the category_id and sub_category_id spelling, while AdsLatest reads cat_id and
     * sub_cat_id, so the two classes cannot parse the same JSON interchangeably.
     */
    @SerializedName("category_id")
    private String catId;
    @SerializedName("category_name")
    private String category;
    /**
     * This is a primitive boolean, so a missing or JSON-null key leaves the default false, because
     * Gson skips null assignments to primitives; false therefore cannot be told apart from absent.
     */
    @SerializedName("check_membership")
    private boolean checkMembership;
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
    /**
     * Gson builds one AdsDetailsCustomData per object in the custom_data array; the field stays
     * null, not an empty list, when the key is absent.
     */
    @SerializedName("custom_data")
    private List<AdsDetailsCustomData> customData;
    @SerializedName("description")
    private String description;
    @SerializedName("expire_date")
    private String expireDate;
    /**
     * This is a boxed Boolean, unlike the primitive in AdsLatest, so it is null when favorite is
     * absent; a caller that unboxes it straight into a boolean throws NullPointerException in that
     * case.
     */
    @SerializedName("favorite")
    private Boolean favorite;
    /**
     * featured, hide, hide_chat, hide_phone and highlight are all strings rather than booleans;
     * Gson fills each from a JSON string, number or boolean alike, so callers must compare the
     * text themselves.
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
    /**
     * Both coordinates are strings read from keys with a map_ prefix that the field names drop. A
     * map caller must parse them, for example with Double.parseDouble, and must handle null first.
     */
    @SerializedName("map_latitude")
    private String latitude;
    @SerializedName("location")
    private String location;
    @SerializedName("map_longitude")
    private String longitude;
    /**
     * The message and value keys are read here and also by AdsFavorite, Chat and ChatConversation,
     * and each of those classes keeps them as plain strings.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("owner_email")
    private String ownerEmail;
    @SerializedName("owner_family")
    private String ownerFamily;
    @SerializedName("owner_id")
    private String ownerId;
    @SerializedName("owner_image")
    private String ownerImage;
    @SerializedName("owner_last_seen")
    private String ownerLastSeen;
    @SerializedName("owner_mobile")
    private String ownerMobile;
    @SerializedName("owner_name")
    private String ownerName;
    @SerializedName("owner_status")
    private String ownerStatus;
    @SerializedName("owner_username")
    private String ownerUserName;
    /**
     * This is a boxed Integer, so null marks an absent pic_count and stays distinct from a
     * reported count of 0.
     */
    @SerializedName("pic_count")
    private Integer picCount;
    @SerializedName("picture")
    private String picture;
    /**
     * Price stays text and is never combined with currency or currency_in_left here, so any
     * arithmetic or formatting happens in the caller.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("showtag")
    private String showtag;
    @SerializedName("slug")
    private String slug;
    @SerializedName("state_code")
    private String stateCode;
    @SerializedName("state_name")
    private String stateName;
    @SerializedName("status")
    private String status;
    @SerializedName("sub_category_id")
    private String subCatId;
    @SerializedName("sub_category_name")
    private String subCategory;
    @SerializedName("tag")
    private String tag;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("urgent")
    private String urgent;
    @SerializedName("value")
    private String value;
    @SerializedName("view")
    private String view;
    private List<String> images;

    /**
     * Each getter returns its field as stored, with no default and no copy, so an object field
     * whose key was absent comes back as null.
     */
    public String getCatId() {
        return catId;
    }

    public String getCategory() {
        return category;
    }

    public boolean getCheckMembership() {
        return checkMembership;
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

    /**
     * This returns the stored list itself, so a caller that adds or removes entries changes this
     * record's data.
     */
    public List<AdsDetailsCustomData> getCustomData() {
        return customData;
    }

    public String getDescription() {
        return description;
    }

    public String getExpireDate() {
        return expireDate;
    }

    /**
     * This may return null when favorite was absent; unbox it only after a null check.
     */
    public Boolean getFavorite() {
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

    /**
     * This returns the stored list itself, or null when the key was absent.
     */
    public List<String> getImages() {
        return images;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMessage() {
        return message;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public String getOwnerFamily() {
        return ownerFamily;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerImage() {
        return ownerImage;
    }

    public String getOwnerLastSeen() {
        return ownerLastSeen;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerStatus() {
        return ownerStatus;
    }

    public String getOwnerUserName() {
        return ownerUserName;
    }

    /**
     * This returns null when pic_count was absent, not 0.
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

    public String getShowtag() {
        return showtag;
    }

    public String getSlug() {
        return slug;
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

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrgent() {
        return urgent;
    }

    public String getValue() {
        return value;
    }

    public String getView() {
        return view;
    }

    /**
     * Each setter replaces one field outright and touches no other; null is accepted for every
     * object type and is then returned by the matching getter.
     */
    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Because it takes a primitive, this setter can store only true or false, never an absent
     * state.
     */
    public void setCheckMembership(boolean checkMembership) {
        this.checkMembership = checkMembership;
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

    /**
     * This stores the caller's list by reference, so later changes to that list show through
     * getCustomData.
     */
    public void setCustomData(List<AdsDetailsCustomData> customData) {
        this.customData = customData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Passing null puts the field back into the state a response without a favorite key leaves.
     */
    public void setFavorite(Boolean favorite) {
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

    /**
     * Like setCustomData, this keeps a reference to the caller's list rather than a copy.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public void setOwnerFamily(String ownerFamily) {
        this.ownerFamily = ownerFamily;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerImage(String ownerImage) {
        this.ownerImage = ownerImage;
    }

    public void setOwnerLastSeen(String ownerLastSeen) {
        this.ownerLastSeen = ownerLastSeen;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerStatus(String ownerStatus) {
        this.ownerStatus = ownerStatus;
    }

    public void setOwnerUserName(String ownerUserName) {
        this.ownerUserName = ownerUserName;
    }

    /**
     * Passing null matches the state a response without pic_count leaves.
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

    public void setShowtag(String showtag) {
        this.showtag = showtag;
    }

    public void setSlug(String slug) {
        this.slug = slug;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }

    /**
     * This sets the value string and leaves message untouched; nothing here keeps the two in step.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public void setView(String view) {
        this.view = view;
    }
}
