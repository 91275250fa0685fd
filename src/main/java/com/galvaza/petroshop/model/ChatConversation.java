package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class ChatConversation {

    @SerializedName("from_family")
    private String fromFamily;
    @SerializedName("from_name")
    private String fromName;
    @SerializedName("from_user_id")
    private String fromUserId;
    @SerializedName("from_user_image")
    private String fromUserImage;
    @SerializedName("from_user_mobile")
    private String fromUserMobile;
    @SerializedName("last_message")
    private String lastMessage;
    @SerializedName("last_message_content")
    private String lastMessageContent;
    /**
     * This is kept as raw date text, so sorting conversations by it compares strings unless the
     * caller parses it first.
     */
    @SerializedName("last_message_date")
    private String lastMessageDate;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;
    @SerializedName("unseen")
    private String unSeen;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_image")
    private String userImage;
    @SerializedName("user_mobile")
    private String userMobile;
    @SerializedName("value")
    private String value;


    public String getFromFamily() {
        return fromFamily;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserImage() {
        return fromUserImage;
    }

    public String getFromUserMobile() {
        return fromUserMobile;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public String getLastMessageDate() {
        return lastMessageDate;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * This returns the raw string or null; nothing here converts it to a number.
     */
    public String getUnSeen() {
        return unSeen;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getValue() {
        return value;
    }

    public void setFromFamily(String fromFamily) {
        this.fromFamily = fromFamily;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserImage(String fromUserImage) {
        this.fromUserImage = fromUserImage;
    }

    public void setFromUserMobile(String fromUserMobile) {
        this.fromUserMobile = fromUserMobile;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    public void setLastMessageDate(String lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This stores the text as given, including null, with no numeric check.
     */
    public void setUnSeen(String unSeen) {
        this.unSeen = unSeen;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
