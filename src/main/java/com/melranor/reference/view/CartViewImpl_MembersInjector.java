/*
 * Dagger members injector for CartViewImpl. It keeps providers for the presenter and the
 * formatter, and on each injectMembers call writes fresh values from them into the view's fields.
 * create is the factory form of the constructor.
 */
package com.melranor.reference.view;

import com.melranor.reference.models.DataFormatter;
import com.melranor.reference.presenter.ICartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartViewImpl_MembersInjector implements MembersInjector<CartViewImpl> {
  private final Provider<ICartPresenter> presenterProvider;
  private final Provider<DataFormatter> formatterProvider;

  public CartViewImpl_MembersInjector(Provider<ICartPresenter> presenterProvider, Provider<DataFormatter> formatterProvider) {
    // These asserts run only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(CartViewImpl instance) {
    // A null view fails at once with a NullPointerException instead of being half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.formatter = formatterProvider.get();
  }

  public static MembersInjector<CartViewImpl> create(Provider<ICartPresenter> presenterProvider, Provider<DataFormatter> formatterProvider) {
    return new CartViewImpl_MembersInjector(presenterProvider, formatterProvider);
  }
}
