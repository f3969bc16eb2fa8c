/*
 * Holds the signed-in user's profile in memory and writes it to private preferences as Gson JSON
 * when trySave is called. getInstance gives one instance per application object. setProfileInfo
 * changes only memory, so callers follow it with trySave for the change to last.
 */
package com.melranor.reference.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melranor.cabinet_api.models.response.CabinetProfileResponse;
import com.melranor.reference.ReferenceApplication;

/**
 * The shop data kept between starts: the signed-in user's profile. Changes are written by trySave.
 */
public class ShopDataStorage {
    private static final String PREFS = "shop_data";
    private static final String KEY_PROFILE = "profile";
    /**
     * volatile makes the double-checked read in getInstance see a fully built storage.
     */
    private static volatile ShopDataStorage instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private CabinetProfileResponse profileInfo;

    private ShopDataStorage(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * One storage per application object (a new application, e.g. a restarted process, reads
     * the stored data again).
     */
    public static ShopDataStorage getInstance() {
        Context app = ReferenceApplication.getInstance();
        ShopDataStorage local = instance;
        // The context is compared by identity, so a different application object gets a fresh
        // storage; the second check under the lock stops two threads from each building one.
        if (local == null || local.context != app) {
            synchronized (ShopDataStorage.class) {
                local = instance;
                if (local == null || local.context != app)
                    instance = local = new ShopDataStorage(app);
            }
        }
        return local;
    }

    /**
     * Null forgets the profile (logout).
     */
    public synchronized void setProfileInfo(CabinetProfileResponse profileInfo) {
        this.profileInfo = profileInfo;
    }

    public synchronized void trySave() {
        // A null profile removes the stored entry instead of writing JSON; otherwise the whole
        // profile is serialized with Gson.
        if (profileInfo == null)
            preferences.edit().remove(KEY_PROFILE).apply();
        else
            preferences.edit().putString(KEY_PROFILE, gson.toJson(profileInfo)).apply();
    }
}
