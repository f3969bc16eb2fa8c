/*
 * Dagger members injector that sets WebImageView.util from its provider on each injectMembers
 * call; a null view throws.
 */
package com.melranor.reference.views;

import com.melranor.config.common.ImageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebImageView_MembersInjector implements MembersInjector<WebImageView> {
  private final Provider<ImageUtil> utilProvider;

  public WebImageView_MembersInjector(Provider<ImageUtil> utilProvider) {
    assert utilProvider != null;
    this.utilProvider = utilProvider;
  }

  @Override
  public void injectMembers(WebImageView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider; whether that value is shared depends on the
    // provider.
    instance.util = utilProvider.get();
  }

  public static MembersInjector<WebImageView> create(Provider<ImageUtil> utilProvider) {
    return new WebImageView_MembersInjector(utilProvider);
  }
}
