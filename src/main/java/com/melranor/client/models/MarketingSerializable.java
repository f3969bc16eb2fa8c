/*
 * Plain holder for the JSON keys type and title; both public fields may be null.
 */
package com.melranor.client.models;

import com.google.gson.annotations.SerializedName;

/**
 * A marketing label of an item ("new", "sale"...), as the server sends it.
 */
public class MarketingSerializable {
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;
}
