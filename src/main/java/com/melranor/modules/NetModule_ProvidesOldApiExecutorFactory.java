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
  private final Provider<ShopApiInterface> apishopApiInterfaceProvider;
  private final Provider<Gson> gsonProvider;

  public NetModule_ProvidesOldApiExecutorFactory(NetModule module, Provider<Application> applicationProvider, Provider<ShopApiInterface> apishopApiInterfaceProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert apishopApiInterfaceProvider != null;
    this.apishopApiInterfaceProvider = apishopApiInterfaceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShopApiExecutor get() {
    return Preconditions.checkNotNull(
        module.providesOldApiExecutor(applicationProvider.get(), apishopApiInterfaceProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopApiExecutor> create(NetModule module, Provider<Application> applicationProvider, Provider<ShopApiInterface> apishopApiInterfaceProvider, Provider<Gson> gsonProvider) {
    return new NetModule_ProvidesOldApiExecutorFactory(module, applicationProvider, apishopApiInterfaceProvider, gsonProvider);
  }
}
