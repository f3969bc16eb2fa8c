package com.melranor.cabinet_api;


import rx.functions.Func1;

/**
 * One shared Func1 for onErrorReturn that maps each Throwable to a CabinetResponse through
 * _lambda$wrapObservable$3.
 */
final class CabinetApi$$Lambda$4 implements Func1 {
    private static final CabinetApi$$Lambda$4 instance = new CabinetApi$$Lambda$4();

    private CabinetApi$$Lambda$4() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return CabinetApi._lambda$wrapObservable$3((Throwable) obj);
    }
}
