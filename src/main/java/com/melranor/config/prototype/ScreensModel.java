/*
 * Gson data of the screens section. getMainScreen gives the "main_page" screen, or null when that
 * key is absent.
 */
package com.melranor.config.prototype;

import com.google.gson.annotations.SerializedName;
import com.melranor.config.screenmodels.ScreenModel;

/**
 * The screens section of the configuration.
 */
public class ScreensModel {

    @SerializedName("main_page")
    ScreenModel mainScreen;

    public ScreenModel getMainScreen() {
        return mainScreen;
    }
}
