/*
 * Provides the cart model as one singleton wrapping the shared ShoppingCart. It also provides an
 * unscoped presenter, so each presenter request gets a new CartPresenterImp built on that same
 * model.
 */
package com.melranor.modules;

import com.melranor.client.models.ShoppingCart;
import com.melranor.reference.models.CartModelImpl;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.presenter.CartPresenterImp;
import com.melranor.reference.presenter.ICartPresenter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CartModule {
    @Provides
    ICartPresenter provideCartPresenter(ICartModel model) {
      return  new CartPresenterImp(model);
    }

    @Provides
    @Singleton
    ICartModel providesICartModel(ShoppingCart cart){
        return new CartModelImpl(cart);
    }
}
