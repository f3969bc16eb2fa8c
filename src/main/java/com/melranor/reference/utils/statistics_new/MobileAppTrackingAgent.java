/*
 * Writes page opens and orders to the Android log under the tag Tracking.
 */
package com.melranor.reference.utils.statistics_new;

import android.util.Log;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.melranor.client.models.CartItem;
import com.melranor.client.models.SuccessOrderData;

/**
 * Writes tracked events to the log (there is no tracking service).
 */
class MobileAppTrackingAgent {
    static final String tag = "Tracking";

    void trackPage(String pageName) {
        Log.i(tag, "page: " + pageName);
    }

    void trackOrder(SuccessOrderData order, CartItem[] items) {
        Function mapper = CartItemMapperFunction.newLambda(this);
        // Each item becomes text through the function built by CartItemMapperFunction.newLambda,
        // and the texts are joined by ", ", so two items read like "a1 x 2, b7 x 1".
        String lines = Stream.of(items).map(item -> String.valueOf(mapper.apply(item))).collect(Collectors.joining(", "));
        Log.i(tag, "order " + (order == null ? "-" : order.getId() + " cost " + order.getCost()) + ": " + lines);
    }

    /**
     * One cart line as "id x count".
     */
    Object mapper(CartItem item) {
        // An item without a shopItem shows "?" as its id.
        String id = item.shopItem == null ? "?" : item.shopItem.getId();
        return id + " x " + item.count;
    }
}
