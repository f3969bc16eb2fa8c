/*
 * Turns NetModule.provideInfo into a Factory<ApplicationInfo>: get combines an Application and an
 * IConfiguration from its two providers through the module and rejects a null result with a
 * NullPointerException.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.client.api.ApplicationInfo;
import com.melranor.config.prototype.IConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideInfoFactory implements Factory<ApplicationInfo> {
  private final NetModule module;
  private final Provider<Application> applicationProvider;
  /**
   * When backed by ConfigModule's binding, a get here can trigger Config.init on first use, so the
   * configuration is loaded before the ApplicationInfo is built.
   */
  private final Provider<IConfiguration> configurationProvider;

  public NetModule_ProvideInfoFactory(NetModule module, Provider<Application> applicationProvider, Provider<IConfiguration> configurationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ApplicationInfo get() {
    // The Application is resolved before the configuration, following the module's parameter
    // order.
    return Preconditions.checkNotNull(
        module.provideInfo(applicationProvider.get(), configurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationInfo> create(NetModule module, Provider<Application> applicationProvider, Provider<IConfiguration> configurationProvider) {
    return new NetModule_ProvideInfoFactory(module, applicationProvider, configurationProvider);
  }
}
