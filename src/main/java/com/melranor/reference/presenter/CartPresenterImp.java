/*
 * Presents the cart screen by passing user actions to the cart model and pushing refreshed item,
 * total and minimum-order data to the attached view. onUiCreated must run first, since it stores
 * the view that every other handler uses. Decrementing an item whose count is one, and explicit
 * deletion, both ask for confirmation before the model changes. A successful order logs an event
 * with the cart items, notifies the application and shows the success screen.
 */
package com.melranor.reference.presenter;

import android.support.v4.app.FragmentActivity;

import com.melranor.client.models.CartItem;
import com.melranor.client.models.ShopItem;
import com.melranor.client.models.SuccessOrderData;
import com.melranor.config.common.Config;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.order.OrderSuccessFragment;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.utils.statistics_new.Events;
import com.melranor.reference.view.ICartView;

import java.util.List;

public class CartPresenterImp implements ICartPresenter {

    private final ICartModel model;
    /**
     * Set only in onUiCreated.
     */
    private ICartView cartView;

    public CartPresenterImp(ICartModel model) {
        this.model = model;
    }

    @Override
    public void onAddToCart(ShopItem item) {
        model.addItem(item);
        // The item is read back after the change, so the view shows the new count.
        cartView.updateItem(model.getItem(item.getId()));
        cartView.showInfo(model.totalCost(), model.totalQuantity());
        calculateMinOrderPrice();
    }

    @Override
    public void calculateMinOrderPrice() {
        // With no configured minimum this is 0, so the warning flag is false for any non-negative
        // cost.
        Double minOrderCost = Config.get().getApplicationData().getMinOrderCost().orElse(0.);
        cartView.showMinOrderCost(model.totalCost() < minOrderCost, minOrderCost);
    }

    @Override
    public void onRemoveFromCart(ShopItem item) {
        // At count 1 a decrement becomes a confirmed delete rather than a drop to zero; at count 3
        // the item simply goes to 2.
        if (model.quantity(item.id) == 1) {
            onDeleteFromCart(item);
        } else {
            model.removeItem(item);
            cartView.updateItem(model.getItem(item.getId()));
            cartView.showInfo(model.totalCost(), model.totalQuantity());
            calculateMinOrderPrice();
        }
    }

    @Override
    public void onUiCreated(ICartView cartView) {
        this.cartView = cartView;
        if (model.totalQuantity() == 0) {
            cartView.showEmptyCart();
        } else {
            cartView.showProducts(model.getCurrentItems());

            cartView.showInfo(model.totalCost(), model.totalQuantity());
            calculateMinOrderPrice();
        }
    }

    @Override
    public void onDeleteFromCart(ShopItem shopItem) {
        // The model changes only when the user confirms; a refusal leaves the cart untouched.
        cartView.askForDelete(shopItem, (confirmed) -> {
            if (confirmed) {
                model.deleteFromCart(shopItem);
                if (model.totalQuantity() == 0) {
                    cartView.showEmptyCart();
                } else {
                    // The item is gone from the model, so a zero-count CartItem is built for the
                    // view to show.
                    cartView.updateItem(new CartItem(shopItem, 0));
                    cartView.showInfo(model.totalCost(), model.totalQuantity());
                    calculateMinOrderPrice();
                }
            }
        });
    }

    @Override
    public void onSuccessOrderCallback(FragmentActivity activity, SuccessOrderData orderData) {
        List<CartItem> currentItems = model.getCurrentItems();
        // The cart items are copied into the order event before the application is told about the
        // order.
        Events.get(activity).order().onMakeOrder(orderData, currentItems.toArray(new CartItem[currentItems.size()]));
        ReferenceApplication.getInstance().onSuccessOrder(orderData);
        // The success screen replaces the placeholder and is added to the back stack.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.fragment_placeholder, OrderSuccessFragment.getInstance(orderData))
                .addToBackStack("")
                .commit();
    }
}
