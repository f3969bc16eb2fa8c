package com.melranor.reference.activity;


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
    public void run() {
        // Calls a static method, so no activity instance is involved.
        MainDashboardActivity.onInternetAccessStart();
    }
}
