/*
 * Models a shop category as a tree node, holding its display data, item counts, the filterings it
 * offers with per-filter state, and its sort options along with the chosen one. Children are held
 * in childs, so categories nest to any depth. The icon may be null and is read through an
 * Optional.
 */
package com.melranor.client.models;

import com.annimon.stream.Optional;
import com.melranor.client.models.filters.FilterState;
import com.melranor.client.models.filters.Filtering;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCategory extends Extralable<ShopCategory> {
    public String title;
    public String id;
    public CategoryIcon icon;
    public String description;
    private int totalCount;
    public int itemsCounter;
    public ArrayList<Filtering> filterings = new ArrayList<>();
    /**
     * Marked transient, so serializers that honor the modifier skip it; it starts null until
     * assigned.
     */
    public transient HashMap<Filtering, FilterState> filterMap;
    public SortingType[] sortingTypes = new SortingType[0];
    /**
     * Starts at SortingType.DEFAULT, which is defaultAsc.
     */
    public SortingType selectedType = SortingType.DEFAULT;

    public ArrayList<ShopCategory> childs = new ArrayList<>();

    public ShopCategory(String id, String title, CategoryIcon icon) {
        this.title = title;
        this.id = id;
        this.icon = icon;
    }

    /**
     * Non-static inner class, so each icon keeps a reference to its enclosing category.
     */
    public class CategoryIcon {
        public String defaultIcon;

        public CategoryIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
        }

        public String getUrl() {
            return defaultIcon;
        }
    }

    public void setIcon(String url) {
        icon = new CategoryIcon(url);
    }

    /**
     * Wraps icon so a category built with a null icon yields an empty Optional.
     */
    public Optional<CategoryIcon> getIcon() {
        return Optional.ofNullable(icon);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setItemsCounter(int itemsCounter) {
        this.itemsCounter = itemsCounter;
    }

    public int getItemsCounter() {
        return itemsCounter;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
