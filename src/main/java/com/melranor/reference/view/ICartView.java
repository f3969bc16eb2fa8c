/*
 * Defines what a shopping cart screen must display: the minimum order cost notice, an empty state,
 * product rows, single row updates and totals, plus exit and delete confirmation.
 */
package com.melranor.reference.view;

import android.support.annotation.Size;

import com.annimon.stream.function.Consumer;
import com.melranor.client.models.CartItem;
import com.melranor.client.models.ShopItem;

import java.util.List;

public interface ICartView {
    void showMinOrderCost(boolean visible, Double cost);

    void showEmptyCart();

    /**
     * Callers must pass at least one product; an empty cart goes to showEmptyCart instead.
     */
    void showProducts(@Size(min = 1) List<CartItem> products);

    void updateItem(CartItem product);

    void showInfo(int totalCost, int totalProducts);

    void exit();

    /**
     * The answer is delivered later through the callback as true or false, not returned.
     */
    void askForDelete(ShopItem shopItem, Consumer<Boolean> callback);
}
