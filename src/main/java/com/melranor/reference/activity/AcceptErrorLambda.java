package com.melranor.reference.activity;


import rx.functions.Action1;

final /* synthetic */ class MainDashboardActivity$$Lambda$31 implements Action1 {
    /**
     * Stateless, so the factory always returns this one shared instance.
     */
    private static final MainDashboardActivity$$Lambda$31 instance = new MainDashboardActivity$$Lambda$31();

    private MainDashboardActivity$$Lambda$31() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Anything that is not a Throwable fails this cast.
        MainDashboardActivity.acceptError((Throwable) obj);
    }
}
