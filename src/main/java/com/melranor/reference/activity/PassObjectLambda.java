package com.melranor.reference.activity;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$11 implements Func1 {
    /**
     * Stateless, so one shared instance is handed out by every factory call.
     */
    private static final MainDashboardActivity$$Lambda$11 instance = new MainDashboardActivity$$Lambda$11();

    private MainDashboardActivity$$Lambda$11() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // No cast here, so any element type reaches passObject.
        return MainDashboardActivity.passObject(obj);
    }
}
