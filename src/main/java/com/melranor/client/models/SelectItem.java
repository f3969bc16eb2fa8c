/*
 * Holds one select option read from the JSON keys id and title. Only id has a getter; title is
 * reached only through toString, which returns null when title is null.
 */
package com.melranor.client.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a select field: id is sent to the server, title is shown.
 */
public class SelectItem implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public SelectItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    // shown by ArrayAdapter
    @Override
    public String toString() {
        return title;
    }
}
