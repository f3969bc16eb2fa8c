/*
 * Android Application that, in onCreate, injects its dependencies, installs the injected crash
 * handler, configures the shop and cabinet APIs and restores the saved region. The region is kept
 * as Gson JSON in a private preferences file. Through PreferencesTokenHolder, the same file also
 * holds the cabinet access token that CabinetApi reads and writes. setRegion saves a region and
 * broadcasts the change, and onSuccessOrder empties the injected cart. getInstance returns null
 * until onCreate has run its first step.
 */
package com.melranor.reference;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.WebChromeClient;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melranor.cabinet_api.AccessTokenHolder;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.client.LogicUtils;
import com.melranor.client.api.ApplicationInfo;
import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopApiInterface;
import com.melranor.client.api.ShopCache;
import com.melranor.client.models.ShoppingCart;
import com.melranor.client.models.SuccessOrderData;
import com.melranor.config.prototype.IConfiguration;
import com.melranor.modules.AppModule;
import com.melranor.modules.DaggerInjector;
import com.melranor.modules.Injector;
import com.melranor.new_api.Api;
import com.melranor.new_api.models.Region;
import com.squareup.okhttp.OkHttpClient;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Builds the DI graph, points the shop and cabinet APIs at the configured servers, and keeps the
 * chosen region, the cart and the cabinet token for the whole app.
 */
public class ReferenceApplication extends Application {
    private static final String tag = "ReferenceApplication";
    private static final String PREFS = "reference_application";
    private static final String KEY_REGION = "region";
    private static final String KEY_ACCESS_TOKEN = "cabinet_access_token";

    /**
     * Assigned at the start of onCreate and never cleared.
     */
    private static ReferenceApplication instance;

    @Inject
    OkHttpClient okHttpClient;
    @Inject
    Gson gson;
    @Inject
    IConfiguration configuration;
    @Inject
    ShopApiInterface shopApiInterface;
    @Inject
    ShopApiExecutor shopApiExecutor;
    @Inject
    ShopCache shopCache;
    @Inject
    ShoppingCart shoppingCart;
    @Inject
    ApplicationInfo applicationInfo;
    @Inject
    Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    /**
     * Shared by the web views of product pages.
     */
    public WebChromeClient client = new WebChromeClient();

    private Injector injector;
    private SharedPreferences preferences;
    private Region region;

    public static ReferenceApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Opened before injection and API setup because PreferencesTokenHolder and readRegion both
        // read from it.
        preferences = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        injector = DaggerInjector.builder()
                .appModule(new AppModule(this))
                .build();
        // Fills the @Inject fields; configuration, gson, okHttpClient and applicationInfo are used
        // just below, so this call must come before the two init calls.
        injector.inject(this);
        // Replaces the process-wide default handler with the injected one, for threads that have
        // no handler of their own.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);

        // The shop API shares the injected client and Gson and uses the configured API and geocode
        // URLs.
        Api.init(configuration.getStaticData().melranorApiUrl(), configuration.getGeocodeUrl(), gson, okHttpClient);
        // The cabinet API gets the package name, the device language, the debug flag and a token
        // holder backed by the same preferences file.
        CabinetApi.init(okHttpClient, getPackageName(), applicationInfo.platformName, Locale.getDefault().getLanguage(),
                applicationInfo.debug, new PreferencesTokenHolder(preferences), configuration.getProfileApi());
        // Restored last, once gson has been injected, because readRegion parses with it.
        region = readRegion();
    }

    public Injector getInjector() {
        return injector;
    }

    /**
     * The region the user chose (or confirmed); empty until then. It survives restarts.
     */
    public Optional<Region> getRegion() {
        return Optional.ofNullable(region);
    }

    /**
     * Keeps the region and tells the region listeners (the left menu among them).
     */
    public void setRegion(Region region) {
        this.region = region;
        // Null removes the stored JSON, so the next start restores no region; apply writes to disk
        // in the background.
        if (region == null)
            preferences.edit().remove(KEY_REGION).apply();
        else
            preferences.edit().putString(KEY_REGION, gson.toJson(region)).apply();
        // Listeners are told only after both the field and the preferences have changed, so
        // getRegion already returns the new value.
        LogicUtils.notifyRegionChanged(region);
    }

    public ShoppingCart getCart() {
        return shoppingCart;
    }

    /**
     * The order is on the server now, so the cart starts again empty.
     */
    public void onSuccessOrder(SuccessOrderData orderData) {
        Log.i(tag, "order sent: " + (orderData == null ? "-" : orderData.getId()));
        // The cart is cleared even when orderData is null.
        shoppingCart.clear();
    }

    private Region readRegion() {
        String json = preferences.getString(KEY_REGION, null);
        // No stored value means no region has been chosen yet.
        if (json == null)
            return null;
        try {
            // Stored JSON that no longer parses is treated as absent instead of failing startup.
            return gson.fromJson(json, Region.class);
        } catch (JsonParseException e) {
            Log.w(tag, "stored region unreadable", e);
            return null;
        }
    }

    /**
     * The cabinet token, kept in the application's preferences.
     */
    static class PreferencesTokenHolder implements AccessTokenHolder {
        /**
         * The application's private preferences file, which it shares with the region entry stored
         * under its own key.
         */
        private final SharedPreferences preferences;

        PreferencesTokenHolder(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        @Override
        public String getAccessToken() {
            return preferences.getString(KEY_ACCESS_TOKEN, null);
        }

        @Override
        public void setAccessToken(String accessToken) {
            // apply saves asynchronously, but an immediate getAccessToken already sees the new
            // value in memory.
            preferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
        }

        @Override
        public void clearAccessToken() {
            preferences.edit().remove(KEY_ACCESS_TOKEN).apply();
        }

        @Override
        public boolean checkAccessToken() {
            String token = getAccessToken();
            // An empty stored token counts the same as a missing one.
            return token != null && !token.isEmpty();
        }
    }
}
