/*
 * Turns ShopModule.provideCart into a Factory<ShoppingCart>: get resolves the Application, passes
 * it to the module and throws a NullPointerException if no cart is returned.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.client.models.ShoppingCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopModule_ProvideCartFactory implements Factory<ShoppingCart> {
  private final ShopModule module;
  private final Provider<Application> applicationProvider;

  public ShopModule_ProvideCartFactory(ShopModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShoppingCart get() {
    // Nothing is kept between calls, so whether cart consumers such as the ICartModel factory see
    // one shared cart depends on the scope around this factory.
    return Preconditions.checkNotNull(
        module.provideCart(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingCart> create(ShopModule module, Provider<Application> applicationProvider) {
    return new ShopModule_ProvideCartFactory(module, applicationProvider);
  }
}
