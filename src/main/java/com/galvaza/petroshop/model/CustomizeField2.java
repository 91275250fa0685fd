package com.galvaza.petroshop.model;

import c3.b_2;

import java.util.List;

/**
 * Has the same keyed fields as CustomizeField but no userValue, isFilled or isRequired. Its
 * DropdownOption is a separate nested type, so a List of one cannot be assigned to a List of the
 * other.
 */
public class CustomizeField2 {

    @b_2("custom_options_app")
    private String customOptionsApp;

    @b_2("dropdown_options")
    private List<DropdownOption> dropdownOptions;

    @b_2("default")
    private String defaultValue;

    @b_2("id")
    private String id;

    @b_2("maxlength")
    private String maxlength;

    /**
     * required stays raw text with no helper here. Callers must test it themselves, for example
     * against "1" as CustomizeField.isRequired does.
     */
    @b_2("required")
    private String required;

    @b_2("title")
    private String title;

    @b_2("type")
    private String type;

    /**
     * userent is an int, so it defaults to 0 when never set, and 0 cannot be told apart from
     * absent.
     */
    @b_2("userent")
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

    public static class DropdownOption {
        @b_2("field_id")
        private String fieldId;

        @b_2("field_type")
        private String fieldType;

        @b_2("id")
        private String id;

        @b_2("title")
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
