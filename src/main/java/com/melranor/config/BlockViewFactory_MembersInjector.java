/*
 * Assigns BlockViewFactory's imageUtil from a Provider whenever the injector injects an instance;
 * the field is package-private so this class, in the same package, can set it directly.
 */
package com.melranor.config;

import com.melranor.config.common.ImageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockViewFactory_MembersInjector implements MembersInjector<BlockViewFactory> {
  private final Provider<ImageUtil> imageUtilProvider;

  public BlockViewFactory_MembersInjector(Provider<ImageUtil> imageUtilProvider) {  
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<BlockViewFactory> create(Provider<ImageUtil> imageUtilProvider) {  
    return new BlockViewFactory_MembersInjector(imageUtilProvider);
  }

  @Override
  public void injectMembers(BlockViewFactory instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances share one ImageUtil depends on the
    // provider.
    instance.imageUtil = imageUtilProvider.get();
  }
}
