/*
 * Reads and writes the app id in a private preferences file of its own; getAppId stays empty until
 * setAppId has stored a value.
 */
package com.melranor.reference.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.annimon.stream.Optional;

/**
 * The app id that RegisterAppUtils obtained; empty until then.
 */
public class AppIdProvider {
    private static final String PREFS = "app_id";
    private static final String KEY_APP_ID = "app_id";

    public static Optional<String> getAppId(Context context) {
        return Optional.ofNullable(prefs(context).getString(KEY_APP_ID, null));
    }

    public static void setAppId(Context context, String appId) {
        prefs(context).edit().putString(KEY_APP_ID, appId).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // Going through the application context makes every caller share one preferences file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
