/*
 * Provides the networking singletons. Gson gets custom type adapters, the HTTP client gets a
 * 25-second connect timeout, and ImageUtil reuses that client. ApplicationInfo combines package
 * data, configuration and persisted identifiers; its fields, plus the configured API URL and the
 * shared client, build ShopApiInterface, which ShopApiExecutor wraps together with Gson and
 * localized error strings.
 */
package com.melranor.modules;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melranor.client.api.ApplicationInfo;
import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopApiInterface;
import com.melranor.client.api.networking.ApiExecutor;
import com.melranor.config.block_models.BlockModel;
import com.melranor.config.common.ImageUtil;
import com.melranor.config.converters.BlockConverter;
import com.melranor.config.converters.LeftMenuItemConverter;
import com.melranor.config.prototype.IConfiguration;
import com.melranor.config.prototype_models.LeftMenuItem;
import com.melranor.google_places_api.GeocodeAdapter;
import com.melranor.google_places_api.models.GeocodeResult;
import com.melranor.new_api.converters.FieldDeserializer;
import com.melranor.new_api.converters.PaymentServiceConverter;
import com.melranor.new_api.models.feedback.Field;
import com.melranor.new_api.models.order.PaymentTypeService;
import com.melranor.reference.utils.PersistenceState;
import com.melranor.reference.utils.storage.AppIdProvider;
import com.melranor6739.app.R;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@dagger.Module
public class NetModule {

    @Provides
    @Singleton
    Gson provideGson() {
        // The registered adapters replace reflective handling for these five types. The same Gson
        // instance also reaches the configuration and the executor, so both decode these types the
        // same way.
        return new GsonBuilder()
                .registerTypeAdapter(BlockModel.class, new BlockConverter())
                .registerTypeAdapter(LeftMenuItem.class, new LeftMenuItemConverter())
                .registerTypeAdapter(GeocodeResult.class,new GeocodeAdapter())
                .registerTypeAdapter(PaymentTypeService.class,new PaymentServiceConverter())
                .registerTypeAdapter(Field.class,FieldDeserializer.getInstance.get())
                .create();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        OkHttpClient client = new OkHttpClient();
        // Only the connect timeout is set; read and write timeouts keep the client's defaults.
        client.setConnectTimeout(25L, TimeUnit.SECONDS);
        return client;
    }

    @Provides
    @Singleton
    ImageUtil provideImageUtil(Application application, OkHttpClient okHttpClient){
        return new ImageUtil(application, okHttpClient);
    }

    @Provides
    @Singleton
    ApplicationInfo provideInfo(Application application, IConfiguration configuration) {
        // The package name serves as the app id and is also the key for the package info lookup
        // below.
        String appId = application.getPackageName();
        String buildId = configuration.getStaticData().melranorBuildId();
        String platformName = "android";
        // These defaults survive if the lookup fails: an empty version name and code 5, sent on as
        // "5".
        String appVersion = "";
        int codeRev = 5;
        try {
            // Flags 0 request only basic package info, which is enough for the version name and
            // code.
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(appId, 0);
            appVersion = packageInfo.versionName;
            codeRev = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The ads id is null when AppIdProvider yields nothing.
        String melranorAdsId = AppIdProvider.getAppId(application).orElse(null);
        String targetApiVersion = "1.8";
        String sdkVersion = "d7ea9ac1-8eb0-44f8-809d-bff6944db6c7";
        // Install and device ids are read through PersistenceState for this application, and the
        // API interface reuses them.
        PersistenceState state = new PersistenceState(application);
        String installId = state.getInstallationId();
        String deviceId = state.getDeviceId();
        boolean debug = false;
        // apiLevel 1.8 , SDK_VERSION = d7ea9ac1-8eb0-44f8-809d-bff6944db6c7
        return new ApplicationInfo(appVersion, melranorAdsId, buildId, String.valueOf(codeRev), platformName, targetApiVersion, sdkVersion, installId, deviceId, debug);
    }

    @Provides
    @Singleton
    ShopApiInterface provideOldApiInterface(Application application, ApplicationInfo applicationInfo, IConfiguration configuration, OkHttpClient okHttpClient) {
       // The base URL comes from configuration static data, while identity headers come from the
       // ApplicationInfo singleton, so both must be ready before the first API call.
       return new ShopApiInterface(application, false, configuration.getStaticData().melranorApiUrl(),
                applicationInfo.deviceId,
                applicationInfo.installId,
                applicationInfo.appVersion,
                applicationInfo.buildId,
                applicationInfo.platformName,
                applicationInfo.appId,
               okHttpClient);
    }

    @Provides
    @Singleton
    ShopApiExecutor providesOldApiExecutor(Application application, ShopApiInterface shopApiInterface, Gson gson){
        // The error strings are resolved once when the singleton is built, so they stay in the
        // language active at that moment.
        return new ShopApiExecutor(application.getString(R.string.error),
                application.getString(R.string.network_error),
                new ApiExecutor(shopApiInterface),
                gson);
    }

}
