/*
 * Resolves a color name or hex string into an Android color integer, using a name-to-value table
 * that Gson fills from the "static_colors" key.
 */
package com.melranor.config.prototype_models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.melranor.config.Util;
import com.melranor.config.prototype.IColors;

import java.util.HashMap;

/**
 * Скелет для цветов
 */
public class ColorsModel implements IColors {

    @SerializedName("static_colors")
    private HashMap<String, String> values;

    @Override
    public Integer getColorForName(Context context, String name) {
        if (name != null) {
            name = name.trim();
            // A name starting with '#' goes straight to parsing, and other names are looked up in
            // the table first, so an unknown name returns null. An empty string after trimming
            // skips the lookup.
            if (name.length() > 0 && name.charAt(0) != '#') {
                name = values.get(name);
                if (name == null)
                    return null;
            }
            return Util.colorFromString(name, context, android.R.color.transparent);
        }
        return null;
    }


    public ColorsModel() {
    }

    public HashMap<String, String> getValues() {
        return values;
    }

    public void setValues(HashMap<String, String> values) {
        this.values = values;
    }

    public ColorsModel(HashMap<String, String> values) {
        this.values = values;
    }
}
