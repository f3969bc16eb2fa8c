/*
 * Declares only a constructor taking the Application, a debug flag, the API url, install and
 * device ids, version, build, platform, app id and an OkHttpClient.
 */
package com.melranor.client.api;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;

/**
 * The older raw client of the shop server, built by NetModule; nothing sends requests through it.
 */
public class ShopApiInterface {

    public ShopApiInterface(Application application, boolean debug, String apiUrl, String deviceId, String installId,
                            String appVersion, String buildId, String platformName, String appId, OkHttpClient client) {
    }
}
