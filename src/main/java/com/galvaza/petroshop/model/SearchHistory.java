/*
 * Holds an int id, a search text and a timestamp String, all set by the constructor; there are no
 * setters.
 */
package com.galvaza.petroshop.model;

public class SearchHistory {
    private int id;
    private String searchText;
    private String timestamp;

    public SearchHistory(int id, String searchText, String timestamp) {
        this.id = id;
        this.searchText = searchText;
        this.timestamp = timestamp;
    }

    public int getId() { return id; }
    public String getSearchText() { return searchText; }
    public String getTimestamp() { return timestamp; }
}
