package com.melranor.modules;

import android.app.Application;

import com.melranor.client.models.ShoppingCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopModule_ProvideCartFactory implements Factory<ShoppingCart> {
  private final ShopModule module;
  private final Provider<Application> cProvider;

  public ShopModule_ProvideCartFactory(ShopModule module, Provider<Application> cProvider) {
    assert module != null;
    this.module = module;
    assert cProvider != null;
    this.cProvider = cProvider;
  }

  @Override
  public ShoppingCart get() {
    return Preconditions.checkNotNull(
        module.provideCart(cProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingCart> create(ShopModule module, Provider<Application> cProvider) {
    return new ShopModule_ProvideCartFactory(module, cProvider);
  }
}
