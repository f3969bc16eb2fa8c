/*
 * Adapts a ShoppingCart to ICartModel by forwarding each call to the wrapped cart. Adding and
 * removing change an item's count by one. Lookups by id turn an item that is not in the cart into
 * a quantity of 0 or a null item.
 */
package com.melranor.reference.models;

import com.melranor.client.models.CartItem;
import com.melranor.client.models.ShopItem;
import com.melranor.client.models.ShoppingCart;

import java.util.List;

public class CartModelImpl implements ICartModel {
    private final ShoppingCart cart;

    public CartModelImpl(ShoppingCart cart) {
        this.cart = cart;
    }

    @Override
    public List<CartItem> getCurrentItems() {
        return cart.getItemList();
    }

    @Override
    public void addItem(ShopItem shopItem) {
        cart.addItem(shopItem, 1);
    }

    @Override
    public void removeItem(ShopItem shopItem) {
        // Removing is done as adding a count of -1; deleteFromCart is the call that drops the
        // whole item.
        cart.addItem(shopItem, -1);
    }

    @Override
    public int numberOfProducts() {
        // Counts the entries in the cart's items array, not the units of each entry.
        return cart.getItems().length;
    }

    @Override
    public int quantity(String itemId) {
        return cart.getItem(itemId)
                .map(c -> c.count)
                .orElse(0);
    }

    @Override
    public int totalQuantity() {
        return cart.getItemsCount();
    }

    @Override
    public int totalCost() {
        return cart.getItemsCost();
    }

    @Override
    public CartItem getItem(String id) {
        return cart.getItem(id).orElse(null);
    }

    @Override
    public void deleteFromCart(ShopItem shopItem) {
        cart.delete(shopItem);
    }
}
