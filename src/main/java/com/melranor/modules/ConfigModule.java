/*
 * Supplies the app configuration, initialized from the Application and Gson and then read back
 * through Config.get, and a plain DataFormatter.
 */
package com.melranor.modules;

import android.app.Application;

import com.google.gson.Gson;
import com.melranor.config.common.Config;
import com.melranor.config.prototype.IConfiguration;
import com.melranor.reference.models.DataFormatter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ConfigModule {

    /**
     * The configuration is read from res/raw/config once (Config.init); later calls return the same.
     */
    @Provides
    @Singleton
    IConfiguration providesConfig(Application application, Gson gson) {
        Config.init(application, gson);
        return Config.get();
    }

    @Provides
    @Singleton
    DataFormatter providesDataFormatter() {
        // Built with no arguments; the @Singleton scope is what keeps it to one formatter per
        // component.
        return new DataFormatter();
    }
}
