/*
 * Supplies the app id through a callback, creating a random UUID and saving it with AppIdProvider
 * when none is stored yet.
 */
package com.melranor.reference.utils;

import android.content.Context;
import android.util.Log;

import com.melranor.reference.utils.storage.AppIdProvider;

import java.util.UUID;

/**
 * Gives the app its id: the stored one, or on the first start a new one that is stored.
 */
public class RegisterAppUtils {
    private static final String tag = "RegisterAppUtils";

    public interface AppIdReceiver {
        void onGetAppId(String appId);
    }

    /**
     * Answers on the calling thread.
     */
    public static void requestAppId(Context context, AppIdReceiver receiver) {
        String appId = AppIdProvider.getAppId(context).orElse(null);
        // Only the first start reaches this branch; later calls get the saved id, because
        // AppIdProvider returns empty only until setAppId has run.
        if (appId == null) {
            appId = UUID.randomUUID().toString();
            AppIdProvider.setAppId(context, appId);
            Log.d(tag, "registered app id " + appId);
        }
        receiver.onGetAppId(appId);
    }
}
