/*
 * Binds both location interfaces to a LocationProviderImp built on the Application, one object per
 * interface per component.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.reference.utils.LocationProvider;
import com.melranor.reference.utils.LocationProviderImp;
import com.melranor.reference.utils.LocationProviderRX;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The callback and the Rx location providers are two separate LocationProviderImp objects, each
 * keeping its own pending request.
 */
@dagger.Module
public class LocationModule {

    @Provides
    @Singleton
    LocationProvider provideProvider(Application application) {
        // Scoped per component, so every consumer of LocationProvider shares this object and its
        // state.
        return new LocationProviderImp(application);
    }

    @Provides
    @Singleton
    LocationProviderRX provideRxProvider(Application application) {
        return new LocationProviderImp(application);
    }
}
