/*
 * Gson model for a membership entry: its badge, name and status, plus a nested Settings object
 * that Gson fills from the "settings" key. Settings groups the ad limit, the durations and fees
 * for each option, and several display flags. When the JSON has no "settings", getSettings returns
 * null, so callers must check it before reading any limit or fee.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// کلاس برای نمایش اطلاعات اشتراک (membership)
public class Membership {

    @SerializedName("badge")
    private String badge;

    /**
     * id is a String, so compare it with equals; a missing key leaves it null.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("settings")
    private Settings settings;

    /**
     * An int, so a missing status reads as 0, the same as an explicit 0.
     */
    @SerializedName("status")
    private int status;


    public String getBadge() {
        return this.badge;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Settings getSettings() {
        return this.settings;
    }

    public int getStatus() {
        return this.status;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * A plain holder with no logic. Each int here defaults to 0 when its key is absent, so a zero
     * limit, duration or fee can't be told apart from a missing one.
     */
    public static class Settings {

        @SerializedName("ad_duration")
        private int adDuration;

        @SerializedName("ad_limit")
        private int adLimit;

        /**
         * Null if absent. getCustom returns this same list, so a caller's edits stay in the
         * object.
         */
        @SerializedName("custom")
        private List<String> custom;

        @SerializedName("featured_duration")
        private int featuredDuration;

        /**
         * Fees are ints. A JSON value with a fractional part, such as 1.5, makes Gson throw
         * instead of rounding.
         */
        @SerializedName("featured_project_fee")
        private int featuredProjectFee;

        @SerializedName("highlight_duration")
        private int highlightDuration;

        @SerializedName("highlight_project_fee")
        private int highlightProjectFee;

        /**
         * The three display flags here are Strings, not booleans, so callers compare them as text.
         * An absent key leaves null.
         */
        @SerializedName("show_in_home_search")
        private String showInHomeSearch;

        @SerializedName("show_on_home")
        private String showOnHome;

        @SerializedName("top_search_result")
        private String topSearchResult;

        /**
         * urgent_duration and urgent_project_fee follow the featured and highlight pairs: an int
         * duration with an int fee, each 0 when absent.
         */
        @SerializedName("urgent_duration")
        private int urgentDuration;

        @SerializedName("urgent_project_fee")
        private int urgentProjectFee;

        public int getAdDuration() {
            return this.adDuration;
        }

        public int getAdLimit() {
            return this.adLimit;
        }

        public List<String> getCustom() {
            return this.custom;
        }

        public int getFeaturedDuration() {
            return this.featuredDuration;
        }

        public int getFeaturedProjectFee() {
            return this.featuredProjectFee;
        }

        public int getHighlightDuration() {
            return this.highlightDuration;
        }

        public int getHighlightProjectFee() {
            return this.highlightProjectFee;
        }

        public String getShowInHomeSearch() {
            return this.showInHomeSearch;
        }

        public String getShowOnHome() {
            return this.showOnHome;
        }

        public String getTopSearchResult() {
            return this.topSearchResult;
        }

        public int getUrgentDuration() {
            return this.urgentDuration;
        }

        public int getUrgentProjectFee() {
            return this.urgentProjectFee;
        }

        public void setAdDuration(int adDuration) {
            this.adDuration = adDuration;
        }

        public void setAdLimit(int adLimit) {
            this.adLimit = adLimit;
        }

        public void setCustom(List<String> custom) {
            this.custom = custom;
        }

        public void setFeaturedDuration(int featuredDuration) {
            this.featuredDuration = featuredDuration;
        }

        public void setFeaturedProjectFee(int featuredProjectFee) {
            this.featuredProjectFee = featuredProjectFee;
        }

        public void setHighlightDuration(int highlightDuration) {
            this.highlightDuration = highlightDuration;
        }

        public void setHighlightProjectFee(int highlightProjectFee) {
            this.highlightProjectFee = highlightProjectFee;
        }

        public void setShowInHomeSearch(String showInHomeSearch) {
            this.showInHomeSearch = showInHomeSearch;
        }

        public void setShowOnHome(String showOnHome) {
            this.showOnHome = showOnHome;
        }

        public void setTopSearchResult(String topSearchResult) {
            this.topSearchResult = topSearchResult;
        }

        public void setUrgentDuration(int urgentDuration) {
            this.urgentDuration = urgentDuration;
        }

        public void setUrgentProjectFee(int urgentProjectFee) {
            this.urgentProjectFee = urgentProjectFee;
        }
    }
}
