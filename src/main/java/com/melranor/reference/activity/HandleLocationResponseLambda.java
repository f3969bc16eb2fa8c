package com.melranor.reference.activity;

import com.melranor.reference.utils.LocationProviderRX;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$3 implements Func1 {
    /**
     * Bound to the activity given at creation, and holds that activity while the function is
     * referenced.
     */
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$3(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Func1 get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$3(mainDashboardActivity);
    }

    public static Func1 lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$3(mainDashboardActivity);
    }

    @Override
    public Object call(Object obj) {
        // The cast throws ClassCastException for a non-LocationResponseRx element. null passes
        // through to handleLocationResponse.
        return this.arg$1.handleLocationResponse((LocationProviderRX.LocationResponseRx) obj);
    }
}
