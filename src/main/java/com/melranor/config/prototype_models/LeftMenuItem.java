/*
 * Gson data of left menu rows. The base class holds the Type read from "type", and Header and Cell
 * add their own fields, each declaring its own title.
 */
package com.melranor.config.prototype_models;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the left menu; LeftMenuItemConverter picks the subclass from "type".
 */
public class LeftMenuItem {

    public enum Type {
        header,
        cell
    }

    /**
     * Gson sets this by constant name, so only "header" or "cell" fill it, and any other value
     * leaves it null.
     */
    @SerializedName("type")
    public Type type;

    public static class Header extends LeftMenuItem {
        /**
         * Translation key.
         */
        @SerializedName("title")
        public String title;
    }

    public static class Cell extends LeftMenuItem {
        /**
         * Translation key.
         */
        @SerializedName("title")
        public String title;

        /**
         * An ActionType name, e.g. OPEN_CATALOG.
         */
        @SerializedName("actionType")
        public String actionType;

        /**
         * Drawable name of the icon.
         */
        @SerializedName("image")
        public String image;

        /**
         * The action's argument (category id, form id, url), or null.
         */
        @SerializedName("actionData")
        public String actionData;
    }
}
