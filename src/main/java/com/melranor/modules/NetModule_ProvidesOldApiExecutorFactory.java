/*
 * Builds a ShopApiExecutor by passing the Application, a ShopApiInterface and a Gson to
 * NetModule.providesOldApiExecutor. Each is drawn from its provider when get runs, and a null
 * executor is refused with a NullPointerException.
 */
package com.melranor.modules;

import android.app.Application;

import com.google.gson.Gson;
import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesOldApiExecutorFactory implements Factory<ShopApiExecutor> {
  private final NetModule module;
  private final Provider<Application> applicationProvider;
  /**
   * Resolving the interface reaches its own four inputs, so one get here can build the whole
   * client chain below the executor unless those bindings are scoped.
   */
  private final Provider<ShopApiInterface> shopApiInterfaceProvider;
  private final Provider<Gson> gsonProvider;

  public NetModule_ProvidesOldApiExecutorFactory(NetModule module, Provider<Application> applicationProvider, Provider<ShopApiInterface> shopApiInterfaceProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert shopApiInterfaceProvider != null;
    this.shopApiInterfaceProvider = shopApiInterfaceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShopApiExecutor get() {
    // Arguments are evaluated left to right: the Application, then the interface, then the Gson.
    return Preconditions.checkNotNull(
        module.providesOldApiExecutor(applicationProvider.get(), shopApiInterfaceProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopApiExecutor> create(NetModule module, Provider<Application> applicationProvider, Provider<ShopApiInterface> shopApiInterfaceProvider, Provider<Gson> gsonProvider) {
    return new NetModule_ProvidesOldApiExecutorFactory(module, applicationProvider, shopApiInterfaceProvider, gsonProvider);
  }
}
