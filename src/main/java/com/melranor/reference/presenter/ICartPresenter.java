/*
 * Declares the cart presenter contract: add, remove and delete events for items, the minimum-order
 * check, attaching the view, and handling of a successful order.
 */
package com.melranor.reference.presenter;

import android.support.v4.app.FragmentActivity;

import com.melranor.client.models.ShopItem;
import com.melranor.client.models.SuccessOrderData;
import com.melranor.reference.view.ICartView;

public interface ICartPresenter {
    void onAddToCart(ShopItem item);

    void calculateMinOrderPrice();

    void onRemoveFromCart(ShopItem item);

    void onUiCreated(ICartView cartView);

    void onDeleteFromCart(ShopItem shopItem);

    void onSuccessOrderCallback(FragmentActivity activity, SuccessOrderData orderData);
}
