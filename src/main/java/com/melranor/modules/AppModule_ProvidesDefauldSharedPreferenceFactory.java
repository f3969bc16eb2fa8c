/*
 * Exposes AppModule.providesDefauldSharedPreference as a Factory<SharedPreferences>; get keeps
 * nothing of its own, so it calls the module on every call and rejects a null result with a
 * NullPointerException carrying the message below.
 */
package com.melranor.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDefauldSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvidesDefauldSharedPreferenceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.providesDefauldSharedPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module) {
    return new AppModule_ProvidesDefauldSharedPreferenceFactory(module);
  }
}
