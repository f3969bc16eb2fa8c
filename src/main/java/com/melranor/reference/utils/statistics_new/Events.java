/*
 * Routes app events to one shared MobileAppTrackingAgent. get hands out a fresh Events, and its
 * navigation and order parts forward page opens and orders to that agent.
 */
package com.melranor.reference.utils.statistics_new;

import android.app.Activity;

import com.melranor.client.models.CartItem;
import com.melranor.client.models.SuccessOrderData;

/**
 * Entry point of the app's events: Events.get(activity).navigation() / .order().
 */
public class Events {
    /**
     * Static, so every Events object reports through the same agent.
     */
    private static final MobileAppTrackingAgent agent = new MobileAppTrackingAgent();

    private final Navigation navigation = new Navigation();
    private final Order order = new Order();

    private Events() {
    }

    public static Events get(Activity activity) {
        return new Events();
    }

    public Navigation navigation() {
        return navigation;
    }

    public Order order() {
        return order;
    }

    public static class Navigation {
        public void onPageOpen(String pageName) {
            agent.trackPage(pageName);
        }
    }

    public static class Order {
        public void onMakeOrder(SuccessOrderData orderData, CartItem[] items) {
            // A null item array becomes an empty one, so the agent logs the order with no item
            // lines.
            agent.trackOrder(orderData, items == null ? new CartItem[0] : items);
        }
    }
}
