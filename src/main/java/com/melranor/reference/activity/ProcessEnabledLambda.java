package com.melranor.reference.activity;


import rx.functions.Func1;

/**
 * Forwards each Boolean to processEnabled on the activity captured at creation. Each factory call
 * makes a new instance.
 */
final /* synthetic */ class MainDashboardActivity$$Lambda$1 implements Func1 {
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$1(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Func1 get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$1(mainDashboardActivity);
    }

    public static Func1 lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$1(mainDashboardActivity);
    }

    @Override
    public Object call(Object obj) {
        // A non-Boolean element throws ClassCastException here; null passes the cast unchanged.
        return this.arg$1.processEnabled((Boolean) obj);
    }
}
