package com.melranor.reference.activity;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$21 implements Func1 {
    /**
     * Stateless, so one shared instance is returned by every factory call.
     */
    private static final MainDashboardActivity$$Lambda$21 instance = new MainDashboardActivity$$Lambda$21();

    private MainDashboardActivity$$Lambda$21() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // The result is passed back to the caller unchanged as an Object.
        return MainDashboardActivity.filterBoolean((Boolean) obj);
    }
}
