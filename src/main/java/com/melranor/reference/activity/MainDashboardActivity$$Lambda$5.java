package com.melranor.reference.activity;

import com.melranor.reference.utils.LocationProviderRX;


import rx.functions.Func1;

/**
 * Mapper from a location response that needs the activity instance. Unlike the static location
 * mapper, each factory call therefore creates a new object instead of sharing one.
 */
final class MainDashboardActivity$$Lambda$5 implements Func1 {
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$5(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Func1 get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$5(mainDashboardActivity);
    }

    public static Func1 lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$5(mainDashboardActivity);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1._lambda$new$29((LocationProviderRX.LocationResponseRx) obj);
    }
}
