/*
 * Declares the cart model contract: listing items, adding, removing or deleting a shop item, and
 * reading per-item quantity, product count, total quantity and cost.
 */
package com.melranor.reference.models;

import com.melranor.client.models.CartItem;
import com.melranor.client.models.ShopItem;

import java.util.List;

public interface ICartModel {

    List<CartItem> getCurrentItems();
    void removeItem(ShopItem shopItem);
    void addItem(ShopItem shopItem);
    int numberOfProducts();
    int quantity(String itemId);
    int totalQuantity();
    int totalCost();
    CartItem getItem(String id);
    void deleteFromCart(ShopItem shopItem);
}
