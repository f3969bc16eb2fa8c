/*
 * Fills a PhotoGalleryAdapter's util field from a Provider of ImageUtil. create only wraps the
 * provider, and injectMembers asks it for a value each time it is called and rejects a null
 * instance.
 */
package com.melranor.reference.views.adapters;

import com.melranor.config.common.ImageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoGalleryAdapter_MembersInjector implements MembersInjector<PhotoGalleryAdapter> {
  private final Provider<ImageUtil> utilProvider;

  public PhotoGalleryAdapter_MembersInjector(Provider<ImageUtil> utilProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider is kept and fails at
    // the first injectMembers call.
    assert utilProvider != null;
    this.utilProvider = utilProvider;
  }

  @Override
  public void injectMembers(PhotoGalleryAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.util = utilProvider.get();
  }

  public static MembersInjector<PhotoGalleryAdapter> create(Provider<ImageUtil> utilProvider) {
    return new PhotoGalleryAdapter_MembersInjector(utilProvider);
  }
}
