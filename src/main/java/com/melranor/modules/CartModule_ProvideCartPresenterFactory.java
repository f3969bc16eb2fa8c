package com.melranor.modules;

import com.melranor.reference.models.ICartModel;
import com.melranor.reference.presenter.ICartPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns CartModule.provideCartPresenter into a Factory<ICartPresenter>: each get first fetches an
 * ICartModel from modelProvider, passes it in, and throws a NullPointerException if the presenter
 * comes back null.
 */
public final class CartModule_ProvideCartPresenterFactory implements Factory<ICartPresenter> {
  private final CartModule module;
  private final Provider<ICartModel> modelProvider;

  public CartModule_ProvideCartPresenterFactory(CartModule module, Provider<ICartModel> modelProvider) {
    // Checked only when assertions are enabled; otherwise a null module or provider surfaces as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ICartPresenter get() {
    return Preconditions.checkNotNull(
        module.provideCartPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICartPresenter> create(CartModule module, Provider<ICartModel> modelProvider) {
    return new CartModule_ProvideCartPresenterFactory(module, modelProvider);
  }
}
