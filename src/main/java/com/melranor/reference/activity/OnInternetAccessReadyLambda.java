package com.melranor.reference.activity;


final /* synthetic */ class MainDashboardActivity$$Lambda$16 implements Runnable {
    /**
     * Each factory call wraps the given activity in a new Runnable. The activity stays referenced
     * while the Runnable is held.
     */
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$16(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Runnable get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$16(mainDashboardActivity);
    }

    public static Runnable lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$16(mainDashboardActivity);
    }

    @Override
    public void run() {
        // Runs on whichever thread invokes run().
        this.arg$1.onInternetAccessReady();
    }
}
