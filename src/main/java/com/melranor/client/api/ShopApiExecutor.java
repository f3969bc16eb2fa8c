/*
 * Declares one constructor over two error texts, an ApiExecutor and a Gson, and nothing else.
 */
package com.melranor.client.api;

import com.google.gson.Gson;
import com.melranor.client.api.networking.ApiExecutor;

/**
 * Built by NetModule over the ApiExecutor; nothing sends requests through it.
 */
public class ShopApiExecutor {

    public ShopApiExecutor(String errorText, String networkErrorText, ApiExecutor executor, Gson gson) {
    }
}
