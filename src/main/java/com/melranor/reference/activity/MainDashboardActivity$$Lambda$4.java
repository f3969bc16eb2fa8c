package com.melranor.reference.activity;

import com.melranor.reference.utils.LocationProviderRX;


import rx.functions.Func1;

/**
 * Stateless mapper from a location response, so one shared instance is reused and lambdaFactory$
 * never allocates.
 */
final class MainDashboardActivity$$Lambda$4 implements Func1 {
    private static final MainDashboardActivity$$Lambda$4 instance = new MainDashboardActivity$$Lambda$4();

    private MainDashboardActivity$$Lambda$4() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Input of any other type fails this cast.
        return MainDashboardActivity._lambda$new$28((LocationProviderRX.LocationResponseRx) obj);
    }
}
