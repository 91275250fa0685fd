package com.galvaza.petroshop.model;

import c3.b_2;

import java.util.List;

// کلاس برای نمایش اطلاعات اشتراک (membership)
public class Membership {

    @b_2("badge")
    private String badge;

    @b_2("id")
    private String id;

    @b_2("name")
    private String name;

    /**
     * settings can be null. getSettings returns the field as it is, so check it before reading any
     * limit or fee.
     */
    @b_2("settings")
    private Settings settings;

    /**
     * status is an int here, while plan and current-membership flags use String or boolean.
     */
    @b_2("status")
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
     * Durations, limits and fees are ints, which default to 0 when never set, so a 0 fee cannot be
     * told apart from a missing one. The show and top-search flags are Strings and must be
     * compared as text.
     */
    public static class Settings {

        @b_2("ad_duration")
        private int adDuration;

        @b_2("ad_limit")
        private int adLimit;

        /**
         * getCustom returns the stored list itself and setCustom keeps the caller's list, so a
         * change made through either one is visible in this object.
         */
        @b_2("custom")
        private List<String> custom;

        @b_2("featured_duration")
        private int featuredDuration;

        /**
         * The featured, highlight and urgent fees here are ints, but MembershipPlan holds its fees
         * as Strings. Moving values between the two needs parsing.
         */
        @b_2("featured_project_fee")
        private int featuredProjectFee;

        @b_2("highlight_duration")
        private int highlightDuration;

        @b_2("highlight_project_fee")
        private int highlightProjectFee;

        @b_2("show_in_home_search")
        private String showInHomeSearch;

        @b_2("show_on_home")
        private String showOnHome;

        @b_2("top_search_result")
        private String topSearchResult;

        @b_2("urgent_duration")
        private int urgentDuration;

        @b_2("urgent_project_fee")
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
