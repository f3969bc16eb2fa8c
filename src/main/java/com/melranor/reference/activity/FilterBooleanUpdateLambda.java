package com.melranor.reference.activity;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$29 implements Func1 {
    /**
     * Stateless, so one shared instance is returned by every factory call.
     */
    private static final MainDashboardActivity$$Lambda$29 instance = new MainDashboardActivity$$Lambda$29();

    private MainDashboardActivity$$Lambda$29() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A non-Boolean element fails the cast with ClassCastException.
        return MainDashboardActivity.filterBooleanUpdate((Boolean) obj);
    }
}
