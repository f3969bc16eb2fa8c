/*
 * Adapts CabinetApi.logError to RxJava's Action1; it keeps no state, so every create call returns
 * the one instance built at class load.
 */
package com.melranor.cabinet_api;


import rx.functions.Action1;

/**
 * One shared Action1 for doOnError that passes each Throwable to
 * CabinetApi.logError.
 */
final class LogErrorLambda implements Action1 {
    private static final LogErrorLambda instance = new LogErrorLambda();

    private LogErrorLambda() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        CabinetApi.logError((Throwable) obj);
    }
}
