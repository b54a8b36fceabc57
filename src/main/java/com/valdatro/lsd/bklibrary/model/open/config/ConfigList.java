package com.valdatro.lsd.bklibrary.model.open.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A container for config list objects.
 * @see ListItem
 */
public class ConfigList {
    @SerializedName("ListIdentifier")
    @Expose
    private String listId;
    /**
     * Starts as an immutable empty list, so a list with no "ListItems" in the JSON gives an empty
     * list rather than null. Callers must not add to it.
     */
    @SerializedName("ListItems")
    @Expose
    private List<ListItem> listItems = Collections.emptyList();

    /**
     * @return The list identifier.
     */
    public String getListId() {
        return listId;
    }

    /**
     * @return The list of items.
     */
    public List<ListItem> getListItems() {
        return listItems;
    }

    /**
     * Sets the list identifier.
     * @param listId The list identifier.
     */
    public void setListId(String listId) {
        this.listId = listId;
    }

    /**
     * Sets the list items.
     * @param listItems The list of items.
     */
    public void setListItems(List<ListItem> listItems) {
        this.listItems = listItems;
    }
}
