/*
 * Keeps identifiers for the server: a random installation id stored in private preferences, and a
 * device id read from the system with that installation id as its fallback.
 */
package com.melranor.reference.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Ids that identify this installation and this device to the shop's server.
 */
public class PersistenceState {
    private static final String PREFS = "persistence_state";
    private static final String KEY_INSTALLATION_ID = "installation_id";

    private final Context context;
    private final SharedPreferences preferences;

    public PersistenceState(Context context) {
        // Holding the application context lets an instance outlive the activity that created it
        // without keeping that activity alive.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Made on first use and kept until the app's data is cleared.
     */
    public synchronized String getInstallationId() {
        // The method is synchronized so that two first calls cannot each create and store a
        // different id; apply writes in the background, but later reads already see the value.
        String id = preferences.getString(KEY_INSTALLATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_INSTALLATION_ID, id).apply();
        }
        return id;
    }

    /**
     * The system's ANDROID_ID; the installation id where the system has none.
     */
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? getInstallationId() : id;
    }
}
