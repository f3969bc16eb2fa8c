/*
 * Dagger MembersInjector that fills the nine @Inject fields of ReferenceApplication from
 * providers. The providers are fixed at construction, and every injectMembers call asks each of
 * them for a value again, so the providers' own scoping decides whether instances are reused. The
 * fields it sets are the ones ReferenceApplication.onCreate reads right after injector.inject, for
 * Api.init, CabinetApi.init and the crash handler. Adding an @Inject field to ReferenceApplication
 * means adding a matching provider, constructor and create parameter, and assignment here;
 * otherwise that field stays null.
 */
package com.melranor.reference;

import com.google.gson.Gson;
import com.melranor.client.api.ApplicationInfo;
import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopApiInterface;
import com.melranor.client.api.ShopCache;
import com.melranor.client.models.ShoppingCart;
import com.melranor.config.prototype.IConfiguration;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferenceApplication_MembersInjector implements MembersInjector<ReferenceApplication> {
  /**
   * One provider per injected field, in the same order as the fields of ReferenceApplication.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<IConfiguration> configurationProvider;
  private final Provider<ShopApiInterface> shopApiInterfaceProvider;
  private final Provider<ShopApiExecutor> shopApiExecutorProvider;
  private final Provider<ShopCache> shopCacheProvider;
  private final Provider<ShoppingCart> shoppingCartProvider;
  private final Provider<ApplicationInfo> applicationInfoProvider;
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  public ReferenceApplication_MembersInjector(Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<IConfiguration> configurationProvider, Provider<ShopApiInterface> shopApiInterfaceProvider, Provider<ShopApiExecutor> shopApiExecutorProvider, Provider<ShopCache> shopCacheProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<ApplicationInfo> applicationInfoProvider, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider) {
    // These checks run only when the JVM has assertions enabled; without them a null provider is
    // kept and first shows up as a NullPointerException inside injectMembers.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert shopApiInterfaceProvider != null;
    this.shopApiInterfaceProvider = shopApiInterfaceProvider;
    assert shopApiExecutorProvider != null;
    this.shopApiExecutorProvider = shopApiExecutorProvider;
    assert shopCacheProvider != null;
    this.shopCacheProvider = shopCacheProvider;
    assert shoppingCartProvider != null;
    this.shoppingCartProvider = shoppingCartProvider;
    assert applicationInfoProvider != null;
    this.applicationInfoProvider = applicationInfoProvider;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
  }

  @Override
  public void injectMembers(ReferenceApplication instance) {
    // A null target fails at once with a message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in order, so a provider that throws leaves every later field unset.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.gson = gsonProvider.get();
    instance.configuration = configurationProvider.get();
    instance.shopApiInterface = shopApiInterfaceProvider.get();
    instance.shopApiExecutor = shopApiExecutorProvider.get();
    instance.shopCache = shopCacheProvider.get();
    instance.shoppingCart = shoppingCartProvider.get();
    instance.applicationInfo = applicationInfoProvider.get();
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor, returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<ReferenceApplication> create(Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<IConfiguration> configurationProvider, Provider<ShopApiInterface> shopApiInterfaceProvider, Provider<ShopApiExecutor> shopApiExecutorProvider, Provider<ShopCache> shopCacheProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<ApplicationInfo> applicationInfoProvider, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider) {
    return new ReferenceApplication_MembersInjector(okHttpClientProvider, gsonProvider, configurationProvider, shopApiInterfaceProvider, shopApiExecutorProvider, shopCacheProvider, shoppingCartProvider, applicationInfoProvider, uncaughtExceptionHandlerProvider);
  }
}
