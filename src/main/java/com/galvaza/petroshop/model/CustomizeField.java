/*
 * Holds one form field that Gson parses from JSON: its metadata, an optional list of
 * DropdownOption choices, and a value entered at runtime. isRequired reads the required string.
 * isFilled checks the entered value against the field type, so it returns true only after a
 * non-blank value has been stored through setUserValue. Keys missing from the JSON leave the
 * Strings and the list null and userent 0.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One configurable field. Every field except userValue carries a JSON key; userValue has none, so
 * it starts null and changes only through setUserValue.
 */
public class CustomizeField {

    @SerializedName("custom_options_app")
    private String customOptionsApp;

    /**
     * Null when the key is absent. getDropdownOptions hands out this same list object, so a change
     * a caller makes to it shows up in every later call.
     */
    @SerializedName("dropdown_options")
    private List<DropdownOption> dropdownOptions;

    @SerializedName("default")
    private String defaultValue;

    @SerializedName("id")
    private String id;

    /**
     * Kept as a String, so a caller that needs a number must parse it first.
     */
    @SerializedName("maxlength")
    private String maxlength;

    @SerializedName("required")
    private String required;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("userent")
    private int userent;

    private String userValue;


    public String getCustomOptionsApp() {
        return this.customOptionsApp;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public List<DropdownOption> getDropdownOptions() {
        return this.dropdownOptions;
    }

    public String getId() {
        return this.id;
    }

    public String getMaxlength() {
        return this.maxlength;
    }

    public String getRequired() {
        return this.required;
    }

    public String getTitle() {
        return this.title;
    }

    // Getter و Setter برای userValue
    public String getUserValue() {
        return userValue;
    }

    public String getType() {
        return this.type;
    }

    public int getUserent() {
        return this.userent;
    }

    /**
     * Returns true only for the types "text-field" and "drop-down", and only when userValue has at
     * least one non-whitespace character; defaultValue is not consulted. Example: a drop-down
     * whose userValue is " " trims to "" and gives false. A null type matches neither branch and
     * also gives false.
     */
    public boolean isFilled() {
        if ("text-field".equals(this.type)) {
            // فیلد متنی: کاربر متن وارد کرده باشد
            return this.userValue != null && !this.userValue.trim().isEmpty();
        } else if ("drop-down".equals(this.type)) {
            // فیلد لیست کشویی: کاربر گزینه‌ای انتخاب کرده باشد
            return this.userValue != null && !this.userValue.trim().isEmpty();
        }
        return false; // سایر انواع فیلد‌ها پشتیبانی نمی‌شن
    }

    /**
     * Only an exact "1" counts as required; "true", " 1" and null all give false.
     */
    public boolean isRequired() {
        return "1".equals(this.required);
    }

    public void setCustomOptionsApp(String customOptionsApp) {
        this.customOptionsApp = customOptionsApp;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDropdownOptions(List<DropdownOption> dropdownOptions) {
        this.dropdownOptions = dropdownOptions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxlength(String maxlength) {
        this.maxlength = maxlength;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserValue(String value) {
        this.userValue = value;
    }

    public void setUserent(int userent) {
        this.userent = userent;
    }

    // کلاس داخلی برای گزینه‌های لیست کشویی
    public static class DropdownOption {
        /**
         * Each option's keys are read on their own, apart from the enclosing field. field_id and
         * field_type are kept as Strings, and nothing here checks them against the parent's id or
         * type.
         */
        @SerializedName("field_id")
        private String fieldId;

        @SerializedName("field_type")
        private String fieldType;

        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;


        public String getFieldId() {
            return this.fieldId;
        }

        public String getFieldType() {
            return this.fieldType;
        }

        public String getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldType(String fieldType) {
            this.fieldType = fieldType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
