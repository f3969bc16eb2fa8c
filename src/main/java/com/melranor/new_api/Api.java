/*
 * Wraps two Retrofit services, the shop API and a geocoding endpoint, behind one process-wide
 * instance that init sets and getInstance reads. Most methods unpack a parameter object into
 * query, path or body values and return the service's Observable unchanged. confirmPayment,
 * postForm and getForm instead pair the request with its parameter in a Call, whose invoke sorts
 * failures into server error bodies and other exceptions for a Handler. sendOrder may read the
 * cabinet login state to attach a token.
 */
package com.melranor.new_api;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.melranor.cabinet_api.AccessTokenHolder;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.client.models.BannerItem;
import com.melranor.client.models.ShopCategory;
import com.melranor.client.models.ShopItemSerializable;
import com.melranor.client.models.SuccessOrderData;
import com.melranor.google_places_api.models.GeocodeResult;
import com.melranor.new_api.methodParameters.ConfirmFormParam;
import com.melranor.new_api.methodParameters.ConfirmPaymentParam;
import com.melranor.new_api.methodParameters.GetAlbumsParam;
import com.melranor.new_api.methodParameters.GetItemsExtra;
import com.melranor.new_api.methodParameters.GetPhotoParam;
import com.melranor.new_api.methodParameters.Order;
import com.melranor.new_api.methodParameters.RegionModelParam;
import com.melranor.new_api.models.MelranorError;
import com.melranor.new_api.models.Region;
import com.melranor.new_api.models.RegionList;
import com.melranor.new_api.models.ShopPoint;
import com.melranor.new_api.models.feedback.Form;
import com.melranor.new_api.models.feedback.FormConfirm;
import com.melranor.new_api.models.gallery.AlbumsList;
import com.melranor.new_api.models.gallery.PhotoList;
import com.melranor.new_api.models.order.ConfirmPaymentResult;
import com.melranor.new_api.models.order.DeliveryMethods;
import com.melranor.new_api.utills.ErrorParser;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The shop's REST API. Observables are returned unscheduled: callers pick subscribeOn/observeOn.
 * Call objects deliver to a Handler on the main thread.
 */
public class Api {

    /**
     * Volatile, so an instance written by init on one thread is visible to getInstance on another
     * without locking.
     */
    private static volatile Api INSTANCE;

    private final ShopService service;
    private final GeocodeService geocodeService;
    /**
     * Kept for turning item filters into JSON for the filter query in getItems; the same Gson also
     * converts request and response bodies.
     */
    private final Gson gson;

    private Api(String apiUrl, String geocodeUrl, Gson gson, OkHttpClient client) {
        this.gson = gson;
        // One OkClient and one converter serve both adapters, so shop and geocode calls share the
        // OkHttpClient and the same Gson settings.
        OkClient okClient = new OkClient(client);
        GsonConverter converter = new GsonConverter(gson);
        service = new RestAdapter.Builder()
                .setEndpoint(apiUrl)
                .setClient(okClient)
                .setConverter(converter)
                .setRequestInterceptor(request -> {
                    request.addHeader("Accept", "application/json");
                    request.addHeader("X-Platform", "android");
                })
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build()
                .create(ShopService.class);
        geocodeService = new RestAdapter.Builder()
                .setEndpoint(geocodeUrl)
                .setClient(okClient)
                .setConverter(converter)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build()
                .create(GeocodeService.class);
    }

    /**
     * Must run once before getInstance, e.g. from Application.onCreate. Calling it again replaces
     * the instance.
     */
    public static void init(String apiUrl, String geocodeUrl, Gson gson, OkHttpClient client) {
        INSTANCE = new Api(apiUrl, geocodeUrl, gson, client);
    }

    public static Api getInstance() {
        // Read once into a local so the null check and the return see the same reference even if
        // init runs in between.
        Api instance = INSTANCE;
        if (instance == null) {
            throw new IllegalStateException("Api.init was not called");
        }
        return instance;
    }

    //------------------------------------ invoke-style calls ------------------------------------

    public Call<ConfirmPaymentParam, ConfirmPaymentResult> confirmPayment(ConfirmPaymentParam param) {
        // The parameter is carried along so onBadArgument can report which payment request the
        // server rejected.
        return new Call<>(param, service.confirmPayment(param));
    }

    public Call<ConfirmFormParam, FormConfirm> postForm(String formId, Map<String, Object> answers) {
        // The same object is both the request body and the value handed to onBadArgument, bundling
        // the form id and the answers.
        ConfirmFormParam param = new ConfirmFormParam(formId, answers);
        return new Call<>(param, service.postForm(formId, param));
    }

    public Call<String, Form> getForm(String formId) {
        // The form id itself is the parameter reported back on a server error.
        return new Call<>(formId, service.getForm(formId));
    }

    //------------------------------------ observable calls --------------------------------------

    public Observable<Region.RegionsList> getPointsRegions(RegionModelParam param) {
        return service.getPointsRegions(param.regionId);
    }

    public Observable<ShopPoint[]> getPointsList(RegionModelParam param) {
        return service.getPointsList(param.regionId);
    }

    public Observable<PhotoList> getPhotos(GetPhotoParam param) {
        // Sends the caller's paging as is: limit 20 with offset 40 becomes
        // /albums/{albumId}/photos?limit=20&offset=40.
        return service.getPhotos(param.albumId, param.limit, param.offset);
    }

    public Observable<AlbumsList> getAlbums(GetAlbumsParam param) {
        return service.getAlbums(param.limit, param.offset);
    }

    /**
     * A null or empty text asks for every region.
     */
    public Observable<RegionList> getRegions(String search) {
        // Retrofit leaves out a query whose value is null, so "" and null both send a bare GET
        // /regions, while "abc" sends ?search=abc.
        return service.getRegions(search == null || search.isEmpty() ? null : search);
    }

    public Observable<GeocodeResult> geocode(double lat, double lng) {
        // lat 55.75 and lng 37.62 give latlng "55.75,37.62"; language is the device locale's
        // language code, such as "en", so results follow the phone's language.
        return geocodeService.geocode(Double.toString(lat) + "," + Double.toString(lng), Locale.getDefault().getLanguage());
    }

    public Observable<List<ShopCategory>> getCategories() {
        return service.getCategories();
    }

    public Observable<ShopItemSerializable.ShopItemsSerializableList> getItems(String categoryId, GetItemsExtra extra) {
        // All three stay null when extra is null, and null queries are dropped, so the request
        // then carries only the category.
        String region = null;
        String sort = null;
        String filter = null;
        if (extra != null) {
            region = extra.regionID;
            sort = extra.sorts;
            // the server takes the chosen filters as one JSON object
            if (extra.filterings != null && !extra.filterings.isEmpty()) {
                // Reached only for a non-empty collection; an empty one leaves filter null, so the
                // query is omitted instead of being sent as an empty JSON value.
                filter = gson.toJson(extra.filterings);
            }
        }
        return service.getItems(categoryId, region, sort, filter);
    }

    public Observable<ShopItemSerializable> getItem(String itemId) {
        return service.getItem(itemId);
    }

    public Observable<List<BannerItem>> getBanners() {
        return service.getBanners();
    }

    public Observable<DeliveryMethods> getDeliveryMethods() {
        return service.getDeliveryMethods();
    }

    /**
     * Puts the cabinet token into the order when the user is logged in and none was set, so the
     * order lands in the user's order list.
     */
    public Observable<SuccessOrderData> sendOrder(Order order) {
        // A token the caller already set is kept; the lookup happens only when it is null.
        if (order.token == null) {
            AccessTokenHolder holder = CabinetApi.getInstance().getAccessTokenHolder();
            // The token is copied only when a holder exists and checkAccessToken approves it;
            // otherwise the order goes out with a null token.
            if (holder != null && holder.checkAccessToken()) {
                // This writes into the caller's Order, so the token stays on it after the call
                // returns.
                order.token = holder.getAccessToken();
            }
        }
        return service.sendOrder(order.token, order);
    }

    //------------------------------------ call carrier ------------------------------------------

    /**
     * One request with its parameter. invoke runs it on the io scheduler and answers the handler on
     * the main thread: an error body from the server goes to onBadArgument, anything else to
     * onException.
     */
    public static class Call<P, R> {
        /**
         * Used only on failure, to tell the handler which input the server rejected.
         */
        private final P param;
        /**
         * Nothing is subscribed until invoke runs.
         */
        private final Observable<R> request;

        Call(P param, Observable<R> request) {
            this.param = param;
            this.request = request;
        }

        public void invoke(Handler<P, R> handler) {
            // subscribeOn moves the network work to the io pool; observeOn makes onResult and both
            // error callbacks run on the main thread, so handlers may touch views.
            request.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(handler::onResult, err -> {
                        // If ErrorParser extracts a MelranorError from the failure, the handler
                        // gets it together with the original param; otherwise the raw failure is
                        // reported.
                        Optional<MelranorError> error = ErrorParser.getOptionalError(err);
                        if (error.isPresent()) {
                            handler.onBadArgument(error.get(), param);
                        } else {
                            // Handler takes an Exception, so a Throwable that is not one, such as
                            // an Error, is wrapped before being passed on.
                            handler.onException(err instanceof Exception ? (Exception) err : new Exception(err));
                        }
                    });
        }
    }

    //------------------------------------ retrofit interfaces -----------------------------------

    interface ShopService {
        /**
         * Paths are resolved against the apiUrl given to init.
         */
        @GET("/regions")
        Observable<RegionList> getRegions(@Query("search") String search);

        @GET("/points/regions")
        Observable<Region.RegionsList> getPointsRegions(@Query("region_id") String regionId);

        @GET("/points")
        Observable<ShopPoint[]> getPointsList(@Query("region_id") String regionId);

        @GET("/albums")
        Observable<AlbumsList> getAlbums(@Query("limit") int limit, @Query("offset") int offset);

        @GET("/albums/{id}/photos")
        Observable<PhotoList> getPhotos(@Path("id") String albumId, @Query("limit") int limit, @Query("offset") int offset);

        @GET("/forms/{id}")
        Observable<Form> getForm(@Path("id") String formId);

        @POST("/forms/{id}")
        Observable<FormConfirm> postForm(@Path("id") String formId, @Body ConfirmFormParam param);

        @POST("/payments/confirm")
        Observable<ConfirmPaymentResult> confirmPayment(@Body ConfirmPaymentParam param);

        @GET("/categories")
        Observable<List<ShopCategory>> getCategories();

        @GET("/items")
        Observable<ShopItemSerializable.ShopItemsSerializableList> getItems(@Query("category") String categoryId,
                                                                             @Query("region") String regionId,
                                                                             @Query("sort") String sort,
                                                                             @Query("filter") String filter);

        @GET("/items/{id}")
        Observable<ShopItemSerializable> getItem(@Path("id") String itemId);

        @GET("/banners")
        Observable<List<BannerItem>> getBanners();

        @GET("/delivery")
        Observable<DeliveryMethods> getDeliveryMethods();

        /**
         * The token goes into the Authorization header of the call, and the order itself is sent
         * as the JSON body.
         */
        @POST("/orders")
        Observable<SuccessOrderData> sendOrder(@Header("Authorization") String token, @Body Order order);
    }

    interface GeocodeService {
        /**
         * Resolved against geocodeUrl, so the full path is that endpoint plus /json, with the
         * latlng and language queries.
         */
        @GET("/json")
        Observable<GeocodeResult> geocode(@Query("latlng") String latlng, @Query("language") String language);
    }
}
