/*
 * Declares the Retrofit endpoints the account client calls, each returning an Observable of
 * CabinetResponse. Every path is the template "/{url}" with encode=false, so the caller passes the
 * whole relative path, slashes included, and Retrofit inserts it without percent-encoding.
 */
package com.melranor.cabinet_api;

import com.melranor.cabinet_api.models.request.CabinetAuthRequest;
import com.melranor.cabinet_api.models.response.CabinetItemsWrapper;
import com.melranor.cabinet_api.models.response.CabinetOrdersResponse;
import com.melranor.cabinet_api.models.response.CabinetProfileResponse;
import com.melranor.cabinet_api.models.response.CabinetRegFieldResponse;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.cabinet_api.models.response.CabinetTokenResponse;

import java.util.HashMap;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface CabinetApiInterfaces {

    /**
     * The request object is serialized as the JSON body.
     */
    @POST("/{url}")
    Observable<CabinetResponse<CabinetTokenResponse>> authorizationMethod(
            @Path(value = "url", encode = false) String serverUrl,
            @Body CabinetAuthRequest param);

    /**
     * The map is sent as one flat JSON object of string fields.
     */
    @POST("/{url}")
    Observable<CabinetResponse<CabinetTokenResponse>> registrationMethod(
            @Path(value = "url", encode = false) String serverUrl,
            @Body HashMap<String, String> param
    );

    /**
     * Log-out is a DELETE; the bearer argument becomes the Authorization header as given.
     */
    @DELETE("/{url}")
    Observable<CabinetResponse<Void>> logOut(
            @Header("Authorization") String bearer,
            @Path(value = "url", encode = false) String serverUrl
    );

    @GET("/{url}")
    Observable<CabinetResponse<CabinetProfileResponse>> getProfile(
            @Header("Authorization") String bearer,
            @Path(value = "url", encode = false) String serverUrl
    );

    /**
     * Same shape as getProfile; the orders arrive inside CabinetItemsWrapper.
     */
    @GET("/{url}")
    Observable<CabinetResponse<CabinetItemsWrapper<CabinetOrdersResponse>>> getOrders(
            @Header("Authorization") String bearer,
            @Path(value = "url", encode = false) String serverUrl
    );

    /**
     * The only GET without an Authorization header.
     */
    @GET("/{url}")
    Observable<CabinetResponse<CabinetItemsWrapper<CabinetRegFieldResponse>>> getRegistrationFields(
            @Path(value = "url", encode = false) String serverUrl
    );

}
