package com.melranor.config.block_models;

import com.google.gson.annotations.SerializedName;

/**
 * A search field that opens the catalogue.
 */
public class CatalogSearchModel extends BlockModel {

    /**
     * Translation key of the hint.
     */
    @SerializedName("hint")
    public String hint;

    /**
     * Translation key of the search button; null keeps the app's own label.
     */
    @SerializedName("button")
    public String button;

    /**
     * The category opened by a search.
     */
    @SerializedName("category")
    public String category;
}
