/*
 * Gson data of one screen. When "blocks" is absent, blockModels stays an empty list, and a missing
 * title stays null.
 */
package com.melranor.config.screenmodels;

import com.google.gson.annotations.SerializedName;
import com.melranor.config.block_models.BlockModel;
import com.melranor.config.prototype_models.NavigationBarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One config screen: title (translation key), blocks top to bottom, and its action bar.
 */
public class ScreenModel {

    @SerializedName("title")
    public String title;

    @SerializedName("blocks")
    public List<BlockModel> blockModels = new ArrayList<>();

    /**
     * The default bar stays when the screen sets none.
     */
    @SerializedName("navigation_bar")
    public NavigationBarModel navigationBarModel = NavigationBarModel.defaultModel();
}
