/*
 * Supplies a ShopCache over the API executor and a ShoppingCart bound to the application. Each is
 * marked singleton, so one instance is kept per injector.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopCache;
import com.melranor.client.models.ShoppingCart;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ShopModule {
    @Singleton
    @Provides
    ShopCache providesCache(ShopApiExecutor shopApiExecutor) {
        // uncached actions need no handling here
        return new ShopCache(shopApiExecutor, action -> {
        });
    }

    /**
     * This cart is the instance the injector passes to the cart model and to the application.
     */
    @Singleton
    @Provides
    ShoppingCart provideCart(Application application) {
        return new ShoppingCart(application);
    }

}
