/*
 * Holds one chat message as Gson reads it from JSON: content, date, sender and receiver ids, id,
 * type, and message and value strings. Every field is a String exposed through plain getters and
 * setters.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class Chat {

    @SerializedName("content")
    private String content;
    /**
     * The date stays raw text; no parsing or time-zone handling happens here.
     */
    @SerializedName("date")
    private String date;

    /**
     * Sender and receiver ids are strings, so comparing them with a numeric id needs a parse or a
     * string compare, and a missing key leaves null.
     */
    @SerializedName("from_id")
    private String fromId;
    @SerializedName("id")
    private String id;
    @SerializedName("message")
    private String message;
    @SerializedName("to_id")
    private String toId;
    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getFromId() {
        return fromId;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getToId() {
        return toId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
