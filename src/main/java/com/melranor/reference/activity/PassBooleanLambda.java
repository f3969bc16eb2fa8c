package com.melranor.reference.activity;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$10 implements Func1 {
    /**
     * Captures nothing, so one shared instance serves every caller and the factory never
     * allocates.
     */
    private static final MainDashboardActivity$$Lambda$10 instance = new MainDashboardActivity$$Lambda$10();

    private MainDashboardActivity$$Lambda$10() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A non-Boolean element fails the cast.
        return MainDashboardActivity.passBoolean((Boolean) obj);
    }
}
