/*
 * Handles the INSTALL_REFERRER broadcast. It ignores any other action, injects its
 * SharedPreferences only once a matching intent arrives, and stores the referrer extra when one is
 * present.
 */
package com.melranor.reference.push_logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.melranor.reference.ReferenceApplication;

import javax.inject.Inject;

/**
 * Receives the install referrer (the campaign the app was installed from) and keeps it in the
 * default preferences under "referrer".
 */
public class CampaignReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    public static final String KEY_REFERRER = "referrer";
    private static final String tag = "CampaignReceiver";

    @Inject
    SharedPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Non-matching intents return before injection, so they cost no work.
        if (intent == null || !ACTION_INSTALL_REFERRER.equals(intent.getAction()))
            return;
        // The system creates broadcast receivers itself, so the preferences field is filled here
        // through the application's injector on every matching broadcast.
        ReferenceApplication.getInstance().getInjector().inject(this);
        String referrer = intent.getStringExtra(KEY_REFERRER);
        if (referrer != null) {
            // apply writes in the background. A later referrer overwrites the stored one, and a
            // missing extra leaves the previous value in place.
            preferences.edit().putString(KEY_REFERRER, referrer).apply();
            Log.i(tag, "install referrer: " + referrer);
        }
    }
}
