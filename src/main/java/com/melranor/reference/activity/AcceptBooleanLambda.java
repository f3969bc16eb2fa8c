package com.melranor.reference.activity;


import rx.functions.Action1;

final /* synthetic */ class MainDashboardActivity$$Lambda$30 implements Action1 {
    /**
     * Captures nothing, so one shared instance serves every subscription.
     */
    private static final MainDashboardActivity$$Lambda$30 instance = new MainDashboardActivity$$Lambda$30();

    private MainDashboardActivity$$Lambda$30() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // A non-Boolean element throws ClassCastException before acceptBoolean runs.
        MainDashboardActivity.acceptBoolean((Boolean) obj);
    }
}
