/*
 * Loads the app configuration once from the raw JSON resource into a static holder that get
 * returns. Callers must run init before get, which returns null until init has stored a model.
 */
package com.melranor.config.common;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.melranor.config.prototype.ConfigurationImplementation;
import com.melranor.config.prototype.IConfiguration;
import com.melranor.config.prototype_models.ConfigurationModel;
import com.melranor6739.app.R;

import java.io.IOException;
import java.io.InputStreamReader;

public class Config {
    private static IConfiguration configuration = null;

    public static void init(Context context, Gson gson) {
        // Once a configuration exists, later init calls do nothing, so any Context and Gson passed
        // then are ignored.
        if (configuration == null) {
            try (JsonReader reader = new JsonReader(new InputStreamReader(context.getResources().openRawResource(R.raw.config)))) {
                ConfigurationModel model = gson.fromJson(reader, ConfigurationModel.class);
                configuration = new ConfigurationImplementation(model);
            } catch (IOException e) {
                // Only closing the resource throws this, after the model is read.
            }
        }
    }

    /**
     * Returns the single shared instance, or null when init has not yet stored one.
     */
    public static IConfiguration get() {
        return configuration;
    }
}
