/*
 * Adapts CabinetApi.logResponse to RxJava's Action1 as a single instance; call casts its argument
 * to CabinetResponse, so any other emitted type throws ClassCastException.
 */
package com.melranor.cabinet_api;

import com.melranor.cabinet_api.models.response.CabinetResponse;


import rx.functions.Action1;

/**
 * One shared stateless Action1 for doOnNext that forwards each CabinetResponse to
 * CabinetApi.logResponse.
 */
final class LogResponseLambda implements Action1 {
    private static final LogResponseLambda instance = new LogResponseLambda();

    private LogResponseLambda() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        CabinetApi.logResponse((CabinetResponse) obj);
    }
}
