package com.melranor.reference.activity;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class MainDashboardActivity$$Lambda$15 implements Runnable {
    /**
     * Stateless, so the factory always returns this one shared Runnable.
     */
    private static final MainDashboardActivity$$Lambda$15 instance = new MainDashboardActivity$$Lambda$15();

    private MainDashboardActivity$$Lambda$15() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Calls a static method, so no activity instance is involved.
        MainDashboardActivity.onInternetAccessStart();
    }
}
