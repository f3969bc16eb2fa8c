/*
 * Holds navigation bar display settings read by Gson from the ui_* keys, and provides a fallback
 * instance.
 */
package com.melranor.config.prototype_models;

import com.google.gson.annotations.SerializedName;

public class NavigationBarModel {

    @SerializedName("ui_gravity")
    public String uiGravity;

    @SerializedName("ui_mode")
    public String uiMode;

    @SerializedName("ui_icon")
    public String uiIcon;

    public static NavigationBarModel defaultModel() {
        // An anonymous subclass with an initializer block sets gravity and mode, and uiIcon stays
        // null.
        return new NavigationBarModel() {{
            uiGravity = "left";
            uiMode = "text";
        }};
    }

}
