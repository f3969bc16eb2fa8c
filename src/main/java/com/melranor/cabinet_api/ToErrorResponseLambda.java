/*
 * Adapts CabinetApi.toErrorResponse to RxJava's Func1, so a failed stream ends with a
 * CabinetResponse value instead of an error; call casts its argument to Throwable.
 */
package com.melranor.cabinet_api;


import rx.functions.Func1;

/**
 * One shared Func1 for onErrorReturn that maps each Throwable to a CabinetResponse through
 * toErrorResponse.
 */
final class ToErrorResponseLambda implements Func1 {
    private static final ToErrorResponseLambda instance = new ToErrorResponseLambda();

    private ToErrorResponseLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return CabinetApi.toErrorResponse((Throwable) obj);
    }
}
