/*
 * Configures one row of cards, choosing between item and category content and carrying the colors
 * the cards are drawn with.
 */
package com.melranor.config.block_models;

import com.google.gson.annotations.SerializedName;

/**
 * A horizontal row of cards: the items of one category ("items") or categories ("categories").
 */
public class CollectionViewModel extends BlockModel {

    public static final String CONTENT_ITEMS = "items";
    public static final String CONTENT_CATEGORIES = "categories";

    /**
     * Translation key (or plain text) shown above the row; none when null.
     */
    @SerializedName("title")
    public String title;

    /**
     * Category id: its items, or its child categories. For categories null means the top level.
     */
    @SerializedName("category")
    public String category;

    /**
     * Gson keeps this initializer through the no-argument constructor, so a block without a
     * "content" key shows items.
     */
    @SerializedName("content")
    public String content = CONTENT_ITEMS;

    /**
     * Kept non-null when the key is absent, so the card binders can read it without checks.
     */
    @SerializedName("colors")
    private CollectionColors colors = new CollectionColors();

    public CollectionColors getColors() {
        return colors;
    }

    /**
     * Exact match only: any other value, e.g. "Categories" or "goods", shows items.
     */
    public boolean showsCategories() {
        return CONTENT_CATEGORIES.equals(content);
    }

    /**
     * Color names of the config palette, or literal "#RRGGBB" values; null means the default.
     */
    public static class CollectionColors {
        /**
         * Each field stays null when its key is absent and is read only through the getters below.
         */
        @SerializedName("text")
        String textColor;

        @SerializedName("card_background")
        String cardBackground;

        @SerializedName("old_price")
        String oldPriceColor;

        public String getTextColor() {
            return textColor;
        }

        public String getCardBackground() {
            return cardBackground;
        }

        public String getOldPriceColor() {
            return oldPriceColor;
        }
    }
}
