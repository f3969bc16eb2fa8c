/*
 * Dagger members injector for BannerView. injectMembers sets the imageUtil field from the provider
 * each time it is called, and it rejects a null instance with a NullPointerException. create and
 * the constructor only store the provider, and the assert runs only when assertions are enabled.
 */
package com.melranor.config.commonviews;

import com.melranor.config.common.ImageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerView_MembersInjector implements MembersInjector<BannerView> {
  private final Provider<ImageUtil> imageUtilProvider;

  public BannerView_MembersInjector(Provider<ImageUtil> imageUtilProvider) {  
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<BannerView> create(Provider<ImageUtil> imageUtilProvider) {  
    return new BannerView_MembersInjector(imageUtilProvider);
  }

  @Override
  public void injectMembers(BannerView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUtil = imageUtilProvider.get();
  }
}
