/*
 * Search answer whose getRegions never returns null, swapping a null list for a fresh empty one.
 */
package com.melranor.new_api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the region search.
 */
public class RegionList {
    public List<Region> regions = new ArrayList<>();

    public List<Region> getRegions() {
        return regions == null ? new ArrayList<>() : regions;
    }
}
