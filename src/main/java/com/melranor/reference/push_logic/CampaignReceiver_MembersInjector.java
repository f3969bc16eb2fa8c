/*
 * Fills CampaignReceiver's preferences field from a SharedPreferences Provider, following Dagger's
 * MembersInjector contract. create builds the injector, and injectMembers asks the provider for a
 * value on every call.
 */
package com.melranor.reference.push_logic;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignReceiver_MembersInjector implements MembersInjector<CampaignReceiver> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CampaignReceiver_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    // A Java assert runs only when assertions are enabled, so a null provider normally passes
    // here.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(CampaignReceiver instance) {
    if (instance == null) {
      // A null target fails at once with a NullPointerException.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<CampaignReceiver> create(Provider<SharedPreferences> preferencesProvider) {
    return new CampaignReceiver_MembersInjector(preferencesProvider);
  }
}
