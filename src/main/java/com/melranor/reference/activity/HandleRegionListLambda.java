package com.melranor.reference.activity;

import java.util.List;

import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$14 implements Func1 {
    /**
     * Holds the activity passed to the factory, and keeps it referenced as long as this function
     * is held.
     */
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$14(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Func1 get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$14(mainDashboardActivity);
    }

    public static Func1 lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$14(mainDashboardActivity);
    }

    @Override
    public Object call(Object obj) {
        // A raw List cast, so elements are not type-checked before handleRegionList.
        return this.arg$1.handleRegionList((List) obj);
    }
}
