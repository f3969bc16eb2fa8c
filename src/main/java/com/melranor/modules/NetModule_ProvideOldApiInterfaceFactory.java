/*
 * Builds a ShopApiInterface through NetModule.provideOldApiInterface from four inputs: the
 * Application, the ApplicationInfo, the IConfiguration and the OkHttpClient. Each is held as a
 * provider and resolved only when get runs. A null interface from the module becomes a
 * NullPointerException with the message below.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.client.api.ApplicationInfo;
import com.melranor.client.api.ShopApiInterface;
import com.melranor.config.prototype.IConfiguration;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideOldApiInterfaceFactory implements Factory<ShopApiInterface> {
  private final NetModule module;
  private final Provider<Application> applicationProvider;
  /**
   * If this is backed by NetModule.provideInfo, that binding draws on the Application and
   * IConfiguration too, so one get here can resolve the configuration twice, once for the info and
   * once directly, unless those bindings are scoped.
   */
  private final Provider<ApplicationInfo> applicationInfoProvider;
  private final Provider<IConfiguration> configurationProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideOldApiInterfaceFactory(NetModule module, Provider<Application> applicationProvider, Provider<ApplicationInfo> applicationInfoProvider, Provider<IConfiguration> configurationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert applicationInfoProvider != null;
    this.applicationInfoProvider = applicationInfoProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ShopApiInterface get() {
    // The four providers are queried left to right in the module's parameter order, each on every
    // call, since nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideOldApiInterface(applicationProvider.get(), applicationInfoProvider.get(), configurationProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopApiInterface> create(NetModule module, Provider<Application> applicationProvider, Provider<ApplicationInfo> applicationInfoProvider, Provider<IConfiguration> configurationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideOldApiInterfaceFactory(module, applicationProvider, applicationInfoProvider, configurationProvider, okHttpClientProvider);
  }
}
