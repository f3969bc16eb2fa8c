package com.melranor.cabinet_api;


import rx.functions.Action1;

/**
 * One shared Action1 for doOnError that passes each Throwable to
 * CabinetApi._lambda$wrapObservable$2.
 */
final class CabinetApi$$Lambda$3 implements Action1 {
    private static final CabinetApi$$Lambda$3 instance = new CabinetApi$$Lambda$3();

    private CabinetApi$$Lambda$3() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        CabinetApi._lambda$wrapObservable$2((Throwable) obj);
    }
}
