package com.melranor.reference.activity;

import com.melranor.reference.utils.LocationProviderRX;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$2 implements Func1 {
    /**
     * Stateless, so the factory hands out this single shared instance.
     */
    private static final MainDashboardActivity$$Lambda$2 instance = new MainDashboardActivity$$Lambda$2();

    private MainDashboardActivity$$Lambda$2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Only LocationResponseRx elements are accepted. Anything else fails the cast.
        return MainDashboardActivity.mapLocationResponse((LocationProviderRX.LocationResponseRx) obj);
    }
}
