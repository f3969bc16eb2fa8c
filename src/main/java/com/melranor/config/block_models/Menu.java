/*
 * Gson data for a menu block: the "items" array becomes the items list in array order, one button
 * per element, and the list starts out empty.
 */
package com.melranor.config.block_models;

import com.google.gson.annotations.SerializedName;
import com.melranor.config.prototype_models.LeftMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of buttons; each item is written like a left menu cell (title, actionType, actionData,
 * image).
 */
public class Menu extends BlockModel {

    @SerializedName("items")
    public List<LeftMenuItem.Cell> items = new ArrayList<>();
}
