/*
 * Dagger MembersInjector for PreCartFragment. It holds the Provider of the cart model and writes
 * that model into the fragment's cartModel field; create builds it the same way as the
 * constructor.
 */
package com.melranor.reference.fragments.goods;

import com.melranor.reference.models.ICartModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PreCartFragment's @Inject field. The provider is asked on every injectMembers call.
 */
public final class PreCartFragment_MembersInjector implements MembersInjector<PreCartFragment> {
  private final Provider<ICartModel> cartModelProvider;

  public PreCartFragment_MembersInjector(Provider<ICartModel> cartModelProvider) {  
    assert cartModelProvider != null;
    this.cartModelProvider = cartModelProvider;
  }

  @Override
  public void injectMembers(PreCartFragment instance) {  
    // A null target fails at once with this message, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cartModel = cartModelProvider.get();
  }

  public static MembersInjector<PreCartFragment> create(Provider<ICartModel> cartModelProvider) {  
      return new PreCartFragment_MembersInjector(cartModelProvider);
  }
}
