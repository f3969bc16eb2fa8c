/*
 * Read-only access to every configuration section: application and static data, colors, endpoints,
 * resolved strings and drawables, and the built screen design. ConfigurationImplementation answers
 * all of it from one parsed model.
 */
package com.melranor.config.prototype;

import com.melranor.cabinet_api.CabinetUrlsHolder;

/**
 * The app's configuration, read once from res/raw/config.json (see Config).
 */
public interface IConfiguration {
    IApplicationData getApplicationData();

    IColors getColors();

    IStaticData getStaticData();

    /**
     * The geocoding endpoint that turns coordinates into a region.
     */
    String getGeocodeUrl();

    CabinetUrlsHolder getProfileApi();

    /**
     * Strings and drawables named in the configuration.
     */
    ConstantBuilder getConstants();

    IDesign design();
}
