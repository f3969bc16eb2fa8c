/*
 * Turns NetModule.provideImageUtil into a Factory<ImageUtil>: get resolves an Application and an
 * OkHttpClient from its providers and passes both to the module, then throws a
 * NullPointerException if the module returns null.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.config.common.ImageUtil;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideImageUtilFactory implements Factory<ImageUtil> {
  private final NetModule module;
  private final Provider<Application> applicationProvider;
  /**
   * Looked up only when get runs; whether the ImageUtil shares its client with the rest of the
   * network code depends on how this provider is scoped.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideImageUtilFactory(NetModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageUtil get() {
    return Preconditions.checkNotNull(
        module.provideImageUtil(applicationProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageUtil> create(NetModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideImageUtilFactory(module, applicationProvider, okHttpClientProvider);
  }
}
