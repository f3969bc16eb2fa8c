/*
 * Holds cart lines in a LinkedHashMap keyed by item id and guarded by the cart's own lock. Each
 * mutator changes the map inside synchronized(this), then calls onChanged. onChanged saves and
 * snapshots under the lock but notifies listeners after releasing it, so listeners run without the
 * cart's lock held.
 */
package com.melranor.client.models;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.melranor.client.LogicUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The buyer's cart. Lines are kept in the order they were added and saved to SharedPreferences
 * as JSON after every change, so the cart survives a restart. Every change is announced through
 * LogicUtils.notifyCartChanged. Callers get copies of the lines, never the lines themselves.
 */
public class ShoppingCart {
    private static final String PREFS = "shopping_cart";
    private static final String KEY_ITEMS = "items";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    /**
     * Keyed by ShopItem.id. Putting an existing key keeps its place, so an updated line stays
     * where it was. A line removed at zero and added again moves to the end.
     */
    private final Map<String, CartItem> items = new LinkedHashMap<>();

    public ShoppingCart(Application application) {
        preferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        load();
    }

    public synchronized List<CartItem> getItemList() {
        // Copies each line so callers can change count without touching the cart; the ShopItem
        // inside each copy is shared, not copied.
        return Stream.of(items.values()).map(ShoppingCart::copy).collect(Collectors.toList());
    }

    public synchronized CartItem[] getItems() {
        List<CartItem> list = getItemList();
        return list.toArray(new CartItem[list.size()]);
    }

    public synchronized Optional<CartItem> getItem(String id) {
        CartItem item = items.get(id);
        return item == null ? Optional.<CartItem>empty() : Optional.of(copy(item));
    }

    /**
     * Adds delta units (negative removes). A line that drops to 0 or less is removed.
     * The stored item is refreshed with the given one, so prices follow the last loaded data.
     */
    public void addItem(ShopItem shopItem, int delta) {
        synchronized (this) {
            CartItem item = items.get(shopItem.id);
            // For example, a line with 2 units and delta -3 gives -1, so the line is removed. A
            // missing line with delta 0 stays absent, but listeners are still notified.
            int count = (item == null ? 0 : item.count) + delta;
            if (count > 0) {
                // A new CartItem replaces the old line, so the stored ShopItem is always the one
                // from the last call.
                items.put(shopItem.id, new CartItem(shopItem, count));
            } else {
                items.remove(shopItem.id);
            }
        }
        onChanged();
    }

    public void delete(ShopItem shopItem) {
        synchronized (this) {
            items.remove(shopItem.id);
        }
        onChanged();
    }

    public void clear() {
        synchronized (this) {
            items.clear();
        }
        onChanged();
    }

    /**
     * Units of all lines together.
     */
    public synchronized int getItemsCount() {
        int count = 0;
        for (CartItem item : items.values()) {
            count += item.count;
        }
        return count;
    }

    /**
     * Sum of count * current cost of all lines, rounded.
     */
    public synchronized int getItemsCost() {
        double cost = 0;
        for (CartItem item : items.values()) {
            cost += item.totalCost();
        }
        // Math.round on the double sum rounds half up, so 99.5 gives 100.
        return (int) Math.round(cost);
    }

    private void onChanged() {
        Set<CartItem> snapshot;
        synchronized (this) {
            save();
            // The LinkedHashSet keeps line order. CartItem defines no equals of its own, so the
            // copies never merge.
            snapshot = new LinkedHashSet<>(getItemList());
        }
        LogicUtils.notifyCartChanged(snapshot);
    }

    private static CartItem copy(CartItem item) {
        return new CartItem(item.shopItem, item.count);
    }

    private void save() {
        // SharedPreferences.apply writes asynchronously; the whole map is saved as one JSON list
        // on every change.
        preferences.edit().putString(KEY_ITEMS, gson.toJson(new ArrayList<>(items.values()))).apply();
    }

    private void load() {
        String json = preferences.getString(KEY_ITEMS, null);
        if (json == null) {
            return;
        }
        try {
            // The anonymous TypeToken keeps the element type CartItem, so Gson builds CartItem
            // objects rather than maps.
            List<CartItem> stored = gson.fromJson(json, new TypeToken<List<CartItem>>() {
            }.getType());
            if (stored != null) {
                // Entries with no item, no id or a count of zero or less are skipped, and a later
                // entry with the same id replaces an earlier one.
                Stream.of(stored)
                        .filter(item -> item != null && item.shopItem != null && item.shopItem.id != null && item.count > 0)
                        .forEach(item -> items.put(item.shopItem.id, item));
            }
        } catch (JsonParseException e) {
            // a damaged cart is dropped rather than crashing the start
            preferences.edit().remove(KEY_ITEMS).apply();
        }
    }
}
