/*
 * Serializable region model with null-safe accessors for the title and coordinates, plus a mutable
 * selection flag. ReferenceApplication stores the whole object as Gson JSON, so the flag is saved
 * along with it.
 */
package com.melranor.new_api.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A region of the shop. Coordinates come as strings and may be empty.
 */
public class Region implements Serializable {
    public String id;
    public String title;
    public String latitude;
    public String longitude;
    public boolean isSelected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null becomes the empty string, so callers can test isEmpty instead of null; getLongitude
     * does the same.
     */
    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Shown by list adapters.
     */
    @Override
    public String toString() {
        // A missing title shows as an empty row rather than the text "null".
        return title == null ? "" : title;
    }

    /**
     * Regions answered by /points/regions.
     */
    public static class RegionsList implements Serializable {
        /**
         * The list is held by reference; the no-argument constructor starts with an empty one.
         */
        public List<Region> regionsList = new ArrayList<>();

        public RegionsList() {
        }

        public RegionsList(List<Region> regionsList) {
            this.regionsList = regionsList;
        }
    }
}
