/*
 * Pairs a ShopItem with a unit count; both fields are public and mutable.
 */
package com.melranor.client.models;

import java.io.Serializable;

/**
 * One cart line: the item and how many of it are in the cart.
 */
public class CartItem implements Serializable {
    public ShopItem shopItem;
    public int count;

    public CartItem(ShopItem shopItem, int count) {
        this.shopItem = shopItem;
        this.count = count;
    }

    public double totalCost() {
        // Uses the current price, not the old one: 3 units at 120.5 give 361.5. A null shopItem or
        // cost throws NullPointerException.
        return count * shopItem.cost.getCurrentCost();
    }
}
