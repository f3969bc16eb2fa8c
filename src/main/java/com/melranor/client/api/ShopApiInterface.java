package com.melranor.client.api;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;

import java.util.Collections;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.QueryMap;
import retrofit.mime.TypedOutput;

/**
 * The older raw client of the shop server: plain GET/POST by path, every request carrying the
 * install's ids as headers. Calls are blocking; run them off the main thread.
 */
public class ShopApiInterface {

    private final Service service;

    public ShopApiInterface(Application application, boolean debug, String apiUrl, String deviceId, String installId,
                            String appVersion, String buildId, String platformName, String appId, OkHttpClient client) {
        service = new RestAdapter.Builder()
                .setEndpoint(apiUrl)
                .setClient(new OkClient(client))
                .setLogLevel(debug ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(request -> {
                    addHeader(request, "X-Device-Id", deviceId);
                    addHeader(request, "X-Install-Id", installId);
                    addHeader(request, "X-App-Version", appVersion);
                    addHeader(request, "X-Build-Id", buildId);
                    addHeader(request, "X-Platform", platformName);
                    addHeader(request, "X-App-Id", appId);
                    addHeader(request, "Accept", "application/json");
                })
                .build()
                .create(Service.class);
    }

    private static void addHeader(retrofit.RequestInterceptor.RequestFacade request, String name, String value) {
        if (value != null) {
            request.addHeader(name, value);
        }
    }

    /**
     * path is relative to the api url, e.g. "categories" or "items/5".
     */
    public Response get(String path, Map<String, String> query) {
        return service.get(trim(path), query == null ? Collections.<String, String>emptyMap() : query);
    }

    public Response post(String path, TypedOutput body) {
        return service.post(trim(path), body);
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    interface Service {
        @GET("/{path}")
        Response get(@Path(value = "path", encode = false) String path, @QueryMap Map<String, String> query);

        @POST("/{path}")
        Response post(@Path(value = "path", encode = false) String path, @Body TypedOutput body);
    }
}
