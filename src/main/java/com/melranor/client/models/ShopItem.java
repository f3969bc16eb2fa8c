/*
 * Converts the server form into the app form in from(), then gives null-safe views of it: getIcon
 * and getDescription turn empty or blank text into an empty Optional, and getModifications never
 * returns null. Equality and hash use id alone, so a set or map keeps one entry per id even when
 * other details differ.
 */
package com.melranor.client.models;

import com.annimon.stream.Optional;
import com.melranor.client.models.offer_modifications.OfferModification;
import com.melranor.client.models.offer_modifications.OfferModificationValues;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An item as the app shows and keeps it (cart, product page). Built from the server's
 * ShopItemSerializable by from(); Serializable so it can travel in Bundles and be stored.
 */
public class ShopItem implements Serializable {
    public String id;
    public String title;
    public Cost cost;
    /**
     * Null when the item has no rating.
     */
    public Float rating;
    private String icon;
    private String description;
    private List<OfferModification> modifications;

    public ShopItem(String id, String title, Cost cost, String icon, String description,
                    List<OfferModification> modifications) {
        this.id = id;
        this.title = title;
        this.cost = cost;
        this.icon = icon;
        this.description = description;
        this.modifications = modifications;
    }

    public static ShopItem from(ShopItemSerializable item) {
        // Uses icon.defaultIcon when both are present and falls back to image otherwise; the
        // result may still be null, which getIcon reports as empty.
        String icon = item.icon != null && item.icon.defaultIcon != null ? item.icon.defaultIcon : item.image;
        String description = null;
        List<OfferModification> modifications = new ArrayList<>();
        if (item.extra != null) {
            description = item.extra.description;
            if (item.extra.modifications != null) {
                // The server item's modification objects are reused, not copied, so the enabled
                // flags set below are also seen through item.extra.
                for (OfferModification modification : item.extra.modifications) {
                    // the value that points to this very item is the chosen one
                    for (OfferModificationValues value : modification.getList()) {
                        // A value is disabled only when it points to an item whose id equals this
                        // item's id. For example, on item "7" a value for item "7" is disabled and
                        // one for "8" stays enabled. Values without an item, or seen while this
                        // item has no id, stay enabled.
                        value.setEnabled(value.getItem() == null || item.id == null || !item.id.equals(value.getItem().id));
                    }
                    modifications.add(modification);
                }
            }
        }
        // costOld goes into Cost unchanged; hasOldCost later decides whether it counts as an old
        // price.
        ShopItem shopItem = new ShopItem(item.id, item.title, new Cost(item.cost, item.costOld), icon, description, modifications);
        // rating comes only from extra; with no extra it stays null.
        shopItem.rating = item.extra == null ? null : item.extra.rating;
        return shopItem;
    }

    public String getId() {
        return id;
    }

    public Optional<String> getIcon() {
        return Optional.ofNullable(icon == null || icon.isEmpty() ? null : icon);
    }

    public Optional<String> getDescription() {
        return Optional.ofNullable(description == null || description.trim().isEmpty() ? null : description);
    }

    public List<OfferModification> getModifications() {
        return modifications == null ? Collections.<OfferModification>emptyList() : modifications;
    }

    // one item is one id, whatever the loaded details
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopItem shopItem = (ShopItem) o;
        return id != null ? id.equals(shopItem.id) : shopItem.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Current and previous price. An old cost of 0 (or not above the current one) means no old price.
     */
    public static class Cost implements Serializable {
        private final double current;
        private final double old;

        public Cost(double current, double old) {
            this.current = current;
            this.old = old;
        }

        public double getCurrentCost() {
            return current;
        }

        public double getOldCost() {
            return old;
        }

        public boolean hasOldCost() {
            // The comparison is strict: old 100 with current 80 gives true, while an old price of
            // 80, 0 or equal to the current one gives false.
            return old > current;
        }
    }
}
