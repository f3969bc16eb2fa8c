/*
 * Gson-mapped shop item record holding prices, links, images, marketing entries, extra data and
 * numeric category ids, plus a wrapper for responses that carry an item list.
 */
package com.melranor.client.models;

import com.google.gson.annotations.SerializedName;
import com.melranor.new_api.models.ResponseBase;
import com.melranor.new_api.models.ShopItemExtra;

import java.util.List;

public class ShopItemSerializable {
    @SerializedName("id")
    public String id;

    @SerializedName("cost")
    public double cost;
    @SerializedName("cost_old")
    public double costOld;

    @SerializedName("url")
    public String url;

    @SerializedName("image")
    public String image;

    public class ItemIcon {
        /**
         * Maps the JSON key default, which is a reserved word in Java and so cannot be a field
         * name.
         */
        @SerializedName("default")
        public String defaultIcon;
    }

    @SerializedName("icon")
    public ItemIcon icon;

    @SerializedName("title")
    public String title;
    @SerializedName("marketing")
    public List<MarketingSerializable> marketing;
    @SerializedName("extra")
    public ShopItemExtra extra;

    @SerializedName("categories")
    public List<Integer> categories;

    /**
     * Adds an items array to the ResponseBase fields.
     */
    public class ShopItemsSerializableList extends ResponseBase {
        @SerializedName("items")
        public List<ShopItemSerializable> items;
    }
}
