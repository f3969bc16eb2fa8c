/*
 * Fills the image helper and the two location helpers of a MainDashboardActivity from three Dagger
 * providers. The constructor or create captures the providers once. Each injectMembers call then
 * asks every provider for a value and writes it straight into the activity's fields, so the fields
 * stay unset until injection has run.
 */
package com.melranor.reference.activity;

import com.melranor.config.common.ImageUtil;
import com.melranor.reference.utils.LocationProvider;
import com.melranor.reference.utils.LocationProviderRX;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDashboardActivity_MembersInjector implements MembersInjector<MainDashboardActivity> {
  private final Provider<ImageUtil> imageUtilProvider;
  private final Provider<LocationProvider> locationProviderProvider;
  private final Provider<LocationProviderRX> locationProviderRXProvider;

  public MainDashboardActivity_MembersInjector(Provider<ImageUtil> imageUtilProvider, Provider<LocationProvider> locationProviderProvider, Provider<LocationProviderRX> locationProviderRXProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider is kept and
    // fails on the first injection.
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
    assert locationProviderProvider != null;
    this.locationProviderProvider = locationProviderProvider;
    assert locationProviderRXProvider != null;
    this.locationProviderRXProvider = locationProviderRXProvider;
  }

  @Override
  public void injectMembers(MainDashboardActivity instance) {
    // Rejected before any provider is asked, so a null instance leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUtil = imageUtilProvider.get();
    instance.locationProvider = locationProviderProvider.get();
    instance.locationProviderRX = locationProviderRXProvider.get();
  }

  public static MembersInjector<MainDashboardActivity> create(Provider<ImageUtil> imageUtilProvider, Provider<LocationProvider> locationProviderProvider, Provider<LocationProviderRX> locationProviderRXProvider) {
    return new MainDashboardActivity_MembersInjector(imageUtilProvider, locationProviderProvider, locationProviderRXProvider);
  }
}
