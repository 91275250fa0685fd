/*
 * Gson model for a form field that reads the same JSON keys as CustomizeField but has no entered
 * value and no isRequired or isFilled check, so callers must interpret getRequired themselves. Its
 * nested DropdownOption is a separate type from CustomizeField.DropdownOption. A List of one can't
 * be assigned where the other is expected, even though their keys match.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomizeField2 {

    @SerializedName("custom_options_app")
    private String customOptionsApp;

    /**
     * Left null when the JSON has no dropdown_options key. The getter returns this same list, so a
     * caller that edits it changes this object.
     */
    @SerializedName("dropdown_options")
    private List<DropdownOption> dropdownOptions;

    @SerializedName("default")
    private String defaultValue;

    @SerializedName("id")
    private String id;

    /**
     * maxlength and required stay raw Strings; a required value of "1" is only text here and is
     * never tested.
     */
    @SerializedName("maxlength")
    private String maxlength;

    @SerializedName("required")
    private String required;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    /**
     * An int, so an absent key reads as 0, and a non-numeric JSON value makes Gson reject the
     * whole parse.
     */
    @SerializedName("userent")
    private int userent;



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

    public String getType() {
        return this.type;
    }

    public int getUserent() {
        return this.userent;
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


    public void setUserent(int userent) {
        this.userent = userent;
    }

    /**
     * Reads field_id, field_type, id and title as Strings. Nothing here checks field_id against
     * the enclosing field's id.
     */
    public static class DropdownOption {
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
