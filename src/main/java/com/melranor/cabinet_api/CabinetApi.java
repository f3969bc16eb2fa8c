/*
 * Sends account requests to a REST backend through one lazily created shared instance. init must
 * run first: setParams stores the client, app identifiers and both holders, then buildApi creates
 * the Retrofit proxy that every request method calls, so before init cabIfaces is null. Each
 * method reads its relative path from CabinetUrlsHolder on every call, and the authenticated ones
 * also pass the holder's current access token. wrapObservable runs the request on the IO
 * scheduler, delivers on the Android main thread and turns failures into a CabinetResponse
 * carrying a CabinetError.
 */
package com.melranor.cabinet_api;

import android.util.Log;

import com.melranor.cabinet_api.models.error.CabinetError;
import com.melranor.cabinet_api.models.request.CabinetAuthRequest;
import com.melranor.cabinet_api.models.response.CabinetItemsWrapper;
import com.melranor.cabinet_api.models.response.CabinetOrdersResponse;
import com.melranor.cabinet_api.models.response.CabinetProfileResponse;
import com.melranor.cabinet_api.models.response.CabinetRegFieldResponse;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.cabinet_api.models.response.CabinetTokenResponse;
import com.squareup.okhttp.OkHttpClient;

import java.util.HashMap;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CabinetApi {

    private OkHttpClient client;
    private CabinetApiInterfaces cabIfaces;
    private String appId;
    private String platform;
    private String locale;

    private AccessTokenHolder accessTokenHolder;
    private CabinetUrlsHolder cabinetUrlsHolder;

    private static volatile CabinetApi INSTANCE;

    /**
     * Calling it again replaces all parameters and rebuilds the proxy used by later calls.
     */
    public static void init(OkHttpClient client, String appId, String platform, String locale, boolean debugEnabled, AccessTokenHolder accessTokenHolder, CabinetUrlsHolder cabinetUrlsHolder) {
        CabinetApi.getInstance().setParams(client, appId, platform, locale, accessTokenHolder, cabinetUrlsHolder, debugEnabled);
    }

    /**
     * Double-checked locking: the volatile field publishes a fully built instance to other
     * threads, and the local copy keeps it to one volatile read once set.
     */
    public static CabinetApi getInstance() {
        CabinetApi instance = INSTANCE;
        if (instance == null) {
            synchronized (CabinetApi.class) {
                instance = INSTANCE;
                if (instance == null) {
                    INSTANCE = instance = new CabinetApi();
                }
            }
        }
        return instance;
    }

    private void setParams(OkHttpClient client, String appId, String platform, String locale, AccessTokenHolder accessTokenHolder, CabinetUrlsHolder cabinetUrlsHolder, boolean debugEnabled) {
        this.client = client;
        this.appId = appId;
        this.platform = platform;
        this.locale = locale;
        this.accessTokenHolder = accessTokenHolder;
        this.cabinetUrlsHolder = cabinetUrlsHolder;
        this.cabIfaces = buildApi(debugEnabled);
    }

    /**
     * The base URL is read only here, so a later change in the holder takes effect only after
     * another init; with debugEnabled, FULL logs headers and bodies.
     */
    private CabinetApiInterfaces buildApi(boolean debugEnabled) {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setLogLevel(debugEnabled ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                .setEndpoint(cabinetUrlsHolder.getBaseUrl())
                .setRequestInterceptor(AddJsonContentTypeLambda.create())
                .build();
        return restAdapter.create(CabinetApiInterfaces.class);
    }

    /**
     * Static and package-visible, so classes in this package can reach it without an instance.
     */
    static void addJsonContentType(RequestInterceptor.RequestFacade request) {
        request.addHeader("content-type", "application/json");
    }

    public AccessTokenHolder getAccessTokenHolder() {
        return accessTokenHolder;
    }

    /**
     * onErrorReturn comes last, so the error is logged first and subscribers then get one error
     * response as onNext followed by completion, rather than onError.
     */
    public <T> Observable<CabinetResponse<T>> wrapObservable(Observable<CabinetResponse<T>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(LogResponseLambda.create())
                .doOnError(LogErrorLambda.create())
                .onErrorReturn(ToErrorResponseLambda.create());
    }

    static void logResponse(CabinetResponse response) {
        Log.d("", "");
    }

    static void logError(Throwable err) {
        Log.d("", "");
    }

    // Turns a failed request into an error response carrying the HTTP status (0 when there is none)
    static CabinetResponse toErrorResponse(Throwable e) {
        // Assumes the failure is a RetrofitError; any other Throwable fails this cast.
        RetrofitError error = (RetrofitError) e;
        CabinetError cabinetError;
        try {
            cabinetError = (CabinetError) error.getBodyAs(CabinetError.class);
        } catch (RuntimeException notJson) {
            // A body that is not JSON (a gateway's error page) carries no CabinetError.
            cabinetError = null;
        }
        if (cabinetError == null) {
            cabinetError = new CabinetError(CabinetResponse.ResponseStatus.ERROR, "Unexpected error");
            // Status 0 stands for failures without an HTTP response; otherwise the real status is
            // kept, e.g. a 502 whose body is an HTML page yields the generic error with status
            // 502.
            if (error.getKind() == RetrofitError.Kind.UNEXPECTED || error.getResponse() == null) {
                return new CabinetResponse<>(cabinetError, 0);
            } else {
                return new CabinetResponse<>(cabinetError, error.getResponse().getStatus());
            }
        } else {
            // The server's own error body is kept, paired with its status.
            return new CabinetResponse<>(cabinetError, error.getResponse().getStatus());
        }
    }

    //CABINET METHODS//

    public Observable<CabinetResponse<CabinetTokenResponse>> logInCabinet(String login, String password) {
        // Credentials go out together with the appId, platform and locale stored by init.
        CabinetAuthRequest param = new CabinetAuthRequest(login, password, appId, platform, locale);
        return wrapObservable(cabIfaces.authorizationMethod(cabinetUrlsHolder.getAuthorizationUrl(), param));
    }

    /**
     * Writes into the caller's map, overwriting any existing appId, platform or locale entries; a
     * null map throws before any request.
     */
    public Observable<CabinetResponse<CabinetTokenResponse>> registerInCabinet(HashMap<String,String> param) {
        param.put("appId", appId);
        param.put("platform", platform);
        param.put("locale", locale);
        return wrapObservable(cabIfaces.registrationMethod(cabinetUrlsHolder.getRegistrationUrl(), param));
    }

    public Observable<CabinetResponse<Void>> logOut() {
        // The token is sent unchanged as the Authorization header, so any prefix the server needs
        // must already be in what the holder returns.
        return wrapObservable(cabIfaces.logOut(accessTokenHolder.getAccessToken(), cabinetUrlsHolder.getLogOutUrl()));
    }

    public Observable<CabinetResponse<CabinetProfileResponse>> getUserProfile() {
        return wrapObservable(cabIfaces.getProfile(accessTokenHolder.getAccessToken(), cabinetUrlsHolder.getProfileUrl()));
    }

    public Observable<CabinetResponse<CabinetItemsWrapper<CabinetOrdersResponse>>> getUserOrders() {
        return wrapObservable(cabIfaces.getOrders(accessTokenHolder.getAccessToken(), cabinetUrlsHolder.getOrdersUrl()));
    }

    public Observable<CabinetResponse<CabinetItemsWrapper<CabinetRegFieldResponse>>> getRegistrationFields() {
        // Sends no Authorization header, like login and registration.
        return wrapObservable(cabIfaces.getRegistrationFields(cabinetUrlsHolder.getRegFieldsUrl()));
    }

}
