/*
 * Pairs a shop item with a quantity, which Gson reads and writes under the JSON keys item and
 * count.
 */
package com.melranor.client.models;

import com.google.gson.annotations.SerializedName;

public class ShopItemCounted {
    @SerializedName("item")
    private ShopItemSerializable item;

    @SerializedName("count")
    private int count;

    public ShopItemCounted(ShopItemSerializable item, int count) {
        this.item = item;
        this.count = count;
    }

    public ShopItemSerializable getShopItem() {
        return item;
    }

    public int getItemsCount() {
        return count;
    }
}
