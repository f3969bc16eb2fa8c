/*
 * Turns LocationModule.provideRxProvider into a Factory<LocationProviderRX>, mirroring the
 * callback provider's factory: get resolves the Application, hands it to the module and rejects a
 * null result with a NullPointerException.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.reference.utils.LocationProviderRX;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideRxProviderFactory implements Factory<LocationProviderRX> {
  private final LocationModule module;
  private final Provider<Application> applicationProvider;

  public LocationModule_ProvideRxProviderFactory(LocationModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationProviderRX get() {
    // Each call reaches provideRxProvider, which constructs a new LocationProviderImp, so this
    // factory never returns the instance held by the LocationProvider binding.
    return Preconditions.checkNotNull(
        module.provideRxProvider(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProviderRX> create(LocationModule module, Provider<Application> applicationProvider) {
    return new LocationModule_ProvideRxProviderFactory(module, applicationProvider);
  }
}
