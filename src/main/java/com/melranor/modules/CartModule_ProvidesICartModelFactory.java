package com.melranor.modules;

import com.melranor.client.models.ShoppingCart;
import com.melranor.reference.models.ICartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns CartModule.providesICartModel into a Factory<ICartModel>: each get fetches a ShoppingCart
 * from cartProvider, hands it to the module, and throws a NullPointerException if the model comes
 * back null.
 */
public final class CartModule_ProvidesICartModelFactory implements Factory<ICartModel> {
  private final CartModule module;
  private final Provider<ShoppingCart> cartProvider;

  public CartModule_ProvidesICartModelFactory(CartModule module, Provider<ShoppingCart> cartProvider) {
    assert module != null;
    this.module = module;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
  }

  @Override
  public ICartModel get() {
    // The cart is requested on every call, so whether models share one cart depends on how
    // cartProvider is scoped.
    return Preconditions.checkNotNull(
        module.providesICartModel(cartProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICartModel> create(CartModule module, Provider<ShoppingCart> cartProvider) {
    return new CartModule_ProvidesICartModelFactory(module, cartProvider);
  }
}
