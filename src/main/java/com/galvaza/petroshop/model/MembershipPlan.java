/*
 * Gson model for one membership plan: id and title, an active flag and a recommended flag, the
 * featured, highlight and urgent option terms, and four pricing terms. Each pricing term is an int
 * period plus a price String and a term String, under the one_month_, three_month_, six_month_ and
 * yearly_ keys. The class only stores values, so callers must parse each String price or duration
 * before doing arithmetic. Keys absent from the JSON leave Strings null, ints 0 and booleans
 * false.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class MembershipPlan {

    /**
     * Primitive booleans: a missing active or recommended key reads as false, the same as an
     * explicit false.
     */
    @SerializedName("active")
    private boolean active;

    /**
     * days, duration, limit and value are separate String keys. Nothing here relates them or
     * checks that they are numeric.
     */
    @SerializedName("days")
    private String days;

    @SerializedName("duration")
    private String duration;

    /**
     * The featured, highlight and urgent groups each read a duration, a fee and a *_persian value,
     * all as Strings. A numeric fee of 5000 in the JSON arrives as the text "5000".
     */
    @SerializedName("featured_duration")
    private String featuredDuration;

    @SerializedName("featured_fee")
    private String featuredFee;

    @SerializedName("featured_persian")
    private String featuredPersian;

    @SerializedName("highlight_duration")
    private String highlightDuration;

    @SerializedName("highlight_fee")
    private String highlightFee;

    @SerializedName("highlight_persian")
    private String highlightPersian;

    /**
     * id is a String: compare plans with equals, and expect null if the key is missing.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("limit")
    private String limit;

    /**
     * message is a free String from the JSON and is null when absent.
     */
    @SerializedName("message")
    private String message;

    /**
     * Period fields are ints while the matching price and term are Strings. A price of "120000"
     * must be parsed before it can be compared with another term's price, and a period of 0 may
     * only mean the key was missing.
     */
    @SerializedName("one_month_period")
    private int oneMonthPeriod;

    @SerializedName("one_month_price")
    private String oneMonthPrice;

    @SerializedName("one_month_term")
    private String oneMonthTerm;

    @SerializedName("recommended")
    private boolean recommended;

    /**
     * show_in_home_search, show_on_home and top_search_result are Strings, not booleans, so
     * callers test them as text; each is null when absent.
     */
    @SerializedName("show_in_home_search")
    private String showInHomeSearch;

    @SerializedName("show_on_home")
    private String showOnHome;

    /**
     * Six-month term: an int period, a String price and a String term, read the same way as the
     * one-month and three-month keys.
     */
    @SerializedName("six_month_period")
    private int sixMonthPeriod;

    @SerializedName("six_month_price")
    private String sixMonthPrice;

    @SerializedName("six_month_term")
    private String sixMonthTerm;

    /**
     * Three-month term, in the same layout. Each field names its own key, so the order of
     * declarations has no effect on which key fills which field.
     */
    @SerializedName("three_month_period")
    private int threeMonthPeriod;

    @SerializedName("three_month_price")
    private String threeMonthPrice;

    @SerializedName("three_month_term")
    private String threeMonthTerm;

    @SerializedName("title")
    private String title;

    @SerializedName("top_search_result")
    private String topSearchResult;

    /**
     * urgent_duration, urgent_fee and urgent_persian complete the third option group in the same
     * String form.
     */
    @SerializedName("urgent_duration")
    private String urgentDuration;

    @SerializedName("urgent_fee")
    private String urgentFee;

    @SerializedName("urgent_persian")
    private String urgentPersian;

    @SerializedName("value")
    private String value;

    /**
     * Yearly term. yearly_period is an int like the other periods, so an absent key gives 0 rather
     * than null.
     */
    @SerializedName("yearly_period")
    private int yearlyPeriod;

    @SerializedName("yearly_price")
    private String yearlyPrice;

    @SerializedName("yearly_term")
    private String yearlyTerm;

    /**
     * The getters return the stored values as they are, with no parsing or defaults applied.
     */
    public boolean getActive() {
        return this.active;
    }

    public String getDays() {
        return this.days;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getFeaturedDuration() {
        return this.featuredDuration;
    }

    public String getFeaturedFee() {
        return this.featuredFee;
    }

    public String getFeaturedPersian() {
        return this.featuredPersian;
    }

    public String getHighlightDuration() {
        return this.highlightDuration;
    }

    public String getHighlightFee() {
        return this.highlightFee;
    }

    public String getHighlightPersian() {
        return this.highlightPersian;
    }

    public String getId() {
        return this.id;
    }

    public String getLimit() {
        return this.limit;
    }

    public String getMessage() {
        return this.message;
    }

    public int getOneMonthPeriod() {
        return this.oneMonthPeriod;
    }

    public String getOneMonthPrice() {
        return this.oneMonthPrice;
    }

    public String getOneMonthTerm() {
        return this.oneMonthTerm;
    }

    public boolean getRecommended() {
        return this.recommended;
    }

    public String getShowInHomeSearch() {
        return this.showInHomeSearch;
    }

    public String getShowOnHome() {
        return this.showOnHome;
    }

    public int getSixMonthPeriod() {
        return this.sixMonthPeriod;
    }

    public String getSixMonthPrice() {
        return this.sixMonthPrice;
    }

    public String getSixMonthTerm() {
        return this.sixMonthTerm;
    }

    public int getThreeMonthPeriod() {
        return this.threeMonthPeriod;
    }

    public String getThreeMonthPrice() {
        return this.threeMonthPrice;
    }

    public String getThreeMonthTerm() {
        return this.threeMonthTerm;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopSearchResult() {
        return this.topSearchResult;
    }

    public String getUrgentDuration() {
        return this.urgentDuration;
    }

    public String getUrgentFee() {
        return this.urgentFee;
    }

    public String getUrgentPersian() {
        return this.urgentPersian;
    }

    public String getValue() {
        return this.value;
    }

    public int getYearlyPeriod() {
        return this.yearlyPeriod;
    }

    public String getYearlyPrice() {
        return this.yearlyPrice;
    }

    public String getYearlyTerm() {
        return this.yearlyTerm;
    }

    /**
     * Each setter replaces a single field and checks nothing, so a caller can set a price that no
     * longer matches its period.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFeaturedDuration(String featuredDuration) {
        this.featuredDuration = featuredDuration;
    }

    public void setFeaturedFee(String featuredFee) {
        this.featuredFee = featuredFee;
    }

    public void setFeaturedPersian(String featuredPersian) {
        this.featuredPersian = featuredPersian;
    }

    public void setHighlightDuration(String highlightDuration) {
        this.highlightDuration = highlightDuration;
    }

    public void setHighlightFee(String highlightFee) {
        this.highlightFee = highlightFee;
    }

    public void setHighlightPersian(String highlightPersian) {
        this.highlightPersian = highlightPersian;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOneMonthPeriod(int oneMonthPeriod) {
        this.oneMonthPeriod = oneMonthPeriod;
    }

    public void setOneMonthPrice(String oneMonthPrice) {
        this.oneMonthPrice = oneMonthPrice;
    }

    public void setOneMonthTerm(String oneMonthTerm) {
        this.oneMonthTerm = oneMonthTerm;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setShowInHomeSearch(String showInHomeSearch) {
        this.showInHomeSearch = showInHomeSearch;
    }

    public void setShowOnHome(String showOnHome) {
        this.showOnHome = showOnHome;
    }

    public void setSixMonthPeriod(int sixMonthPeriod) {
        this.sixMonthPeriod = sixMonthPeriod;
    }

    public void setSixMonthPrice(String sixMonthPrice) {
        this.sixMonthPrice = sixMonthPrice;
    }

    public void setSixMonthTerm(String sixMonthTerm) {
        this.sixMonthTerm = sixMonthTerm;
    }

    public void setThreeMonthPeriod(int threeMonthPeriod) {
        this.threeMonthPeriod = threeMonthPeriod;
    }

    public void setThreeMonthPrice(String threeMonthPrice) {
        this.threeMonthPrice = threeMonthPrice;
    }

    public void setThreeMonthTerm(String threeMonthTerm) {
        this.threeMonthTerm = threeMonthTerm;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopSearchResult(String topSearchResult) {
        this.topSearchResult = topSearchResult;
    }

    public void setUrgentDuration(String urgentDuration) {
        this.urgentDuration = urgentDuration;
    }

    public void setUrgentFee(String urgentFee) {
        this.urgentFee = urgentFee;
    }

    public void setUrgentPersian(String urgentPersian) {
        this.urgentPersian = urgentPersian;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Takes an int, so yearly periods stay whole numbers, while the matching price and term
     * setters take Strings.
     */
    public void setYearlyPeriod(int yearlyPeriod) {
        this.yearlyPeriod = yearlyPeriod;
    }

    public void setYearlyPrice(String yearlyPrice) {
        this.yearlyPrice = yearlyPrice;
    }

    public void setYearlyTerm(String yearlyTerm) {
        this.yearlyTerm = yearlyTerm;
    }
}
