package com.melranor.reference.activity;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$27 implements Func1 {
    /**
     * Captures nothing, so the factory always returns this shared instance.
     */
    private static final MainDashboardActivity$$Lambda$27 instance = new MainDashboardActivity$$Lambda$27();

    private MainDashboardActivity$$Lambda$27() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A non-Boolean element throws ClassCastException here.
        return MainDashboardActivity.filterBooleanFlag((Boolean) obj);
    }
}
