/*
 * Adapts ShopModule.providesCache to the Provider interface. Each get() pulls an executor from the
 * given provider and calls the module method. It keeps no cache of its own, so the injector wraps
 * it in ScopedProvider to reuse one ShopCache.
 */
package com.melranor.modules;

import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopModule_ProvidesCacheFactory implements Factory<ShopCache> {
  private final ShopModule module;
  private final Provider<ShopApiExecutor> executorProvider;

  public ShopModule_ProvidesCacheFactory(ShopModule module, Provider<ShopApiExecutor> executorProvider) {  
    // The asserts run only when assertions are enabled; otherwise a null argument fails later, in
    // get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public ShopCache get() {  
    // A null result from the module method raises NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.providesCache(executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopCache> create(ShopModule module, Provider<ShopApiExecutor> executorProvider) {  
    return new ShopModule_ProvidesCacheFactory(module, executorProvider);
  }
}
