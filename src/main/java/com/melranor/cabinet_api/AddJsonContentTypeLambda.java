package com.melranor.cabinet_api;

import retrofit.RequestInterceptor;

/**
 * One shared stateless RequestInterceptor that passes every request to
 * CabinetApi._lambda$buildApi$0.
 */
final class CabinetApi$$Lambda$1 implements RequestInterceptor {
    private static final CabinetApi$$Lambda$1 instance = new CabinetApi$$Lambda$1();

    private CabinetApi$$Lambda$1() {
    }

    public static RequestInterceptor lambdaFactory$() {
        return instance;
    }

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {
        CabinetApi._lambda$buildApi$0(request);
    }
}
