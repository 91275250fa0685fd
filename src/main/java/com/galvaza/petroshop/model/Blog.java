/*
 * Holds one blog post as Gson fills it from the JSON keys named in the SerializedName annotations.
 * It has getters only, so nothing changes after parsing, and a key missing from the reply leaves
 * its field null.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * One blog post.
 */
public class Blog {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("author")
    private String author;
    @SerializedName("categories")
    private String categories;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * view and created_at are kept as text, not numbers or dates, so a caller that counts or sorts
     * by them must parse them first.
     */
    @SerializedName("view")
    private String view;
    @SerializedName("content")
    private String content;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getAuthor() { return author; }
    public String getCategories() { return categories; }
    public String getCreatedAt() { return createdAt; }
    public String getView() { return view; }
    public String getContent() { return content; }
}
