/*
 * Request parameter that copies only the region's id at construction, so later changes to the
 * Region object are not seen.
 */
package com.melranor.new_api.methodParameters;

import com.melranor.new_api.models.Region;

/**
 * Asks for shop points of a region; a null region asks without one.
 */
public class RegionModelParam {
    public final String regionId;

    public RegionModelParam(Region region) {
        this.regionId = region == null ? null : region.getId();
    }
}
