/*
 * Turns ConfigModule.providesConfig into a Factory<IConfiguration>: get passes an Application and
 * a Gson from their providers to the module and rejects a null configuration with a
 * NullPointerException carrying the message below.
 */
package com.melranor.modules;

import android.app.Application;

import com.google.gson.Gson;
import com.melranor.config.prototype.IConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesConfigFactory implements Factory<IConfiguration> {
  private final ConfigModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public ConfigModule_ProvidesConfigFactory(ConfigModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IConfiguration get() {
    // Java evaluates the arguments left to right, so the Application is resolved before the Gson;
    // neither is cached here, so every get asks both providers again.
    return Preconditions.checkNotNull(
        module.providesConfig(applicationProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IConfiguration> create(ConfigModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new ConfigModule_ProvidesConfigFactory(module, applicationProvider, gsonProvider);
  }
}
