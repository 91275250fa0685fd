/*
 * Holds one saved assistant chat, read by Gson from chat_id, title and created_at. A missing key
 * leaves its field null.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * One saved assistant chat.
 */
public class ChatGPT {

    @SerializedName("chat_id")
    private String chatId;
    @SerializedName("title")
    private String title;
    @SerializedName("created_at")
    private String createdAt;

    public String getChatId() { return chatId; }
    public String getTitle() { return title; }
    public String getCreatedAt() { return createdAt; }
}
