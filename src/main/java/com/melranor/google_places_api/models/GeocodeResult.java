/*
 * Holds a status string and an optional Region made of a formatName and a nullable place_id; the
 * one-argument constructor leaves region null.
 */
package com.melranor.google_places_api.models;

import android.support.annotation.Nullable;

public class GeocodeResult {
    public String status;
    @Nullable
    public Region region;
    public GeocodeResult(String status, Region region) {
        this.status = status;
        this.region = region;
    }
    public GeocodeResult(String status) {
        this.status = status;
    }
    public static class Region{
        public String formatName;
        @Nullable
        public String place_id;
    }
}
