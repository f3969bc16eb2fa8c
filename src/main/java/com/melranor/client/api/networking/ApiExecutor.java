/*
 * Declares only a constructor that takes a ShopApiInterface.
 */
package com.melranor.client.api.networking;

import com.melranor.client.api.ShopApiInterface;

/**
 * Built by NetModule over the ShopApiInterface; nothing sends requests through it.
 */
public class ApiExecutor {

    public ApiExecutor(ShopApiInterface api) {
    }
}
