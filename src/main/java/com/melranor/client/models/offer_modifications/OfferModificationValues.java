/*
 * Describes one selectable value of a modification together with a short copy of the item that has
 * it. Every class here is Serializable, so a value can be written out with its item and icon as
 * part of its OfferModification.
 */
package com.melranor.client.models.offer_modifications;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One value of a modification ("Red", "XL") and the item that has it.
 * enabled is false for the value of the item being shown (it is the chosen one).
 */
public class OfferModificationValues implements Serializable {
    @SerializedName("value")
    private String value;
    /**
     * The initializer is kept when Gson parses through the implicit no-argument constructor, so a
     * value without an "enabled" key counts as selectable.
     */
    @SerializedName("enabled")
    private boolean enabled = true;
    @SerializedName("item")
    private Item item;

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Item getItem() {
        return item;
    }

    /**
     * The short item of a value, with the same JSON keys as ShopItemSerializable.
     */
    public static class Item implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        /**
         * 0 when the key is absent.
         */
        @SerializedName("cost")
        public double cost;
        @SerializedName("icon")
        public Icon icon;
    }

    public static class Icon implements Serializable {
        @SerializedName("default")
        public String defaultIcon;
    }
}
