/*
 * Defines a priced entry: its name, icon URL, cost, an optional old cost and a click action.
 */
package com.melranor.config.models;

import android.support.annotation.Nullable;

import com.melranor.client.models.Action;

public interface ItemWithCost {
    String name();
    String iconUrl();
    String cost();
    @Nullable String oldCost();
    Action onClick();
}
