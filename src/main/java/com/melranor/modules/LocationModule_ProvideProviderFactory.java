/*
 * Turns LocationModule.provideProvider into a Factory<LocationProvider>: each get resolves the
 * Application, passes it to the module and throws a NullPointerException when the module returns
 * null.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.reference.utils.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideProviderFactory implements Factory<LocationProvider> {
  private final LocationModule module;
  private final Provider<Application> applicationProvider;

  public LocationModule_ProvideProviderFactory(LocationModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationProvider get() {
    // get keeps no instance, and the module builds a new LocationProviderImp on each call, so
    // repeated get calls yield distinct objects unless the caller scopes this factory.
    return Preconditions.checkNotNull(
        module.provideProvider(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProvider> create(LocationModule module, Provider<Application> applicationProvider) {
    return new LocationModule_ProvideProviderFactory(module, applicationProvider);
  }
}
