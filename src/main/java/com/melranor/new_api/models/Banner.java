/*
 * Gson model of one pager banner; each @SerializedName maps a field to its JSON key, so
 * action_type and action_data fill the camel-case fields.
 */
package com.melranor.new_api.models;

import com.google.gson.annotations.SerializedName;

/**
 * A banner of the image pager: a picture and what a tap opens (an ActionType name and its argument).
 */
public class Banner {
    @SerializedName("id")
    public String id;
    @SerializedName("image")
    public String image;
    @SerializedName("title")
    public String title;
    @SerializedName("action_type")
    public String actionType;
    @SerializedName("action_data")
    public String actionData;
}
