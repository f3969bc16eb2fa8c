package com.melranor.cabinet_api;

import com.melranor.cabinet_api.models.response.CabinetResponse;


import rx.functions.Action1;

/**
 * One shared stateless Action1 for doOnNext that forwards each CabinetResponse to
 * CabinetApi._lambda$wrapObservable$1.
 */
final class CabinetApi$$Lambda$2 implements Action1 {
    private static final CabinetApi$$Lambda$2 instance = new CabinetApi$$Lambda$2();

    private CabinetApi$$Lambda$2() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        CabinetApi._lambda$wrapObservable$1((CabinetResponse) obj);
    }
}
