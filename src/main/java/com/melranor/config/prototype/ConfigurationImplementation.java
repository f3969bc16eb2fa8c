/*
 * Turns the parsed ConfigurationModel into the app's IConfiguration. The constructor builds the
 * string resolver and the palette, and through InterfaceModelBuilder it builds the screens, the
 * navigation bar and the left menu, all once. The getters then return these objects, or the
 * model's fields as they are, so later reads never rebuild anything.
 */
package com.melranor.config.prototype;

import com.melranor.cabinet_api.CabinetUrlsHolder;
import com.melranor.config.prototype_models.ColorsModel;
import com.melranor.config.prototype_models.ConfigurationModel;
import com.melranor.config.prototype_models.NavigationBarModel;

import java.util.HashMap;

/**
 * Wraps the parsed config file; the design objects are built once, here.
 */
public class ConfigurationImplementation implements IConfiguration {
    static String tag = "Configuration";

    private final ConfigurationModel model;
    private final ConstantBuilder constants;
    private final IColors colors;
    private final IDesign design;

    public ConfigurationImplementation(ConfigurationModel model) {
        this.model = model;
        // Built first because every InterfaceModelBuilder.build call below needs it to resolve
        // keys and drawable names.
        this.constants = new ConstantBuilder(new StringProvider(model.translations));
        // Without a "colors" section an empty ColorsModel is used, so getColors never returns
        // null.
        this.colors = model.colors != null ? model.colors : new ColorsModel(new HashMap<>());
        IApplicationData data = model.applicationData;
        // When the top-level bar is missing, NavigationBarModel.defaultModel is built in its
        // place.
        NavigationBarModel barModel = model.navigationBar != null ? model.navigationBar : NavigationBarModel.defaultModel();
        IiScreens screens = InterfaceModelBuilder.build(data, model.screens, constants);
        INavigationBar navigationBar = InterfaceModelBuilder.build(data, barModel, constants);
        ILeftMenu leftMenu = InterfaceModelBuilder.build(model.leftMenu, constants);
        // The anonymous IDesign only returns the captured locals, so design() always gives the
        // same three objects.
        this.design = new IDesign() {
            @Override public IiScreens getScreens() {
                return screens;
            }

            @Override public INavigationBar getNavigationBar() {
                return navigationBar;
            }

            @Override public ILeftMenu getLeftMenu() {
                return leftMenu;
            }
        };
    }

    @Override public IApplicationData getApplicationData() {
        return model.applicationData;
    }

    @Override public IColors getColors() {
        return colors;
    }

    @Override public IStaticData getStaticData() {
        return model.staticData;
    }

    @Override public String getGeocodeUrl() {
        return model.geocodeUrl;
    }

    @Override public CabinetUrlsHolder getProfileApi() {
        return model.profileApi;
    }

    @Override public ConstantBuilder getConstants() {
        return constants;
    }

    @Override public IDesign design() {
        return design;
    }
}
