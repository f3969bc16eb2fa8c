/*
 * Adapts CabinetApi.addJsonContentType to Retrofit's RequestInterceptor; it keeps no state, so
 * create always returns the one instance built when the class loads.
 */
package com.melranor.cabinet_api;

import retrofit.RequestInterceptor;

/**
 * One shared stateless RequestInterceptor that passes every request to
 * CabinetApi.addJsonContentType.
 */
final class AddJsonContentTypeLambda implements RequestInterceptor {
    private static final AddJsonContentTypeLambda instance = new AddJsonContentTypeLambda();

    private AddJsonContentTypeLambda() {
    }

    public static RequestInterceptor create() {
        return instance;
    }

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {
        CabinetApi.addJsonContentType(request);
    }
}
