/*
 * Serializable list of brand entries, each with a key that ShopPointUtils.getBrandIconUrl matches
 * to find the entry's icon.
 */
package com.melranor.new_api.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Brands a shop point may belong to, with their icons.
 */
public class LocationFilters implements Serializable {
    public List<Value> brands = new ArrayList<>();

    public static class Value implements Serializable {
        public String key;
        public String title;
        public String icon;
    }
}
