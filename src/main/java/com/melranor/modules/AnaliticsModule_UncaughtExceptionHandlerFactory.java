/*
 * Dagger factory for the handler. get calls module.uncaughtExceptionHandler with the current
 * Application on every call, and checkNotNull turns a null result into a NullPointerException with
 * the given message. This class caches nothing, so each get builds a new CrashLogger around
 * whatever default handler is set at that moment. The asserts run only when assertions are
 * enabled.
 */
package com.melranor.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnaliticsModule_UncaughtExceptionHandlerFactory implements Factory<Thread.UncaughtExceptionHandler> {
  private final AnaliticsModule module;
  private final Provider<Application> applicationProvider;

  public AnaliticsModule_UncaughtExceptionHandlerFactory(AnaliticsModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Thread.UncaughtExceptionHandler get() {
    return Preconditions.checkNotNull(
        module.uncaughtExceptionHandler(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Thread.UncaughtExceptionHandler> create(AnaliticsModule module, Provider<Application> applicationProvider) {
    return new AnaliticsModule_UncaughtExceptionHandlerFactory(module, applicationProvider);
  }
}
