/*
 * Declares a constructor over a ShopApiExecutor and an UncachedActionListener, whose one callback
 * receives an action name.
 */
package com.melranor.client.api;

/**
 * Built by ShopModule over the shared executor; nothing reads through it.
 */
public class ShopCache {

    public ShopCache(ShopApiExecutor executor, UncachedActionListener listener) {
    }

    public interface UncachedActionListener {
        void onUncachedAction(String action);
    }
}
