/*
 * Hands the constructor's Application to the graph and derives the default SharedPreferences from
 * it, so both bindings depend on that one stored reference.
 */
package com.melranor.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the running application. It has no default, so the application passes itself in.
 */
@dagger.Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    SharedPreferences providesDefauldSharedPreference() {
        // Scoped as a singleton, so the preferences object is looked up from the application once
        // per component.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
