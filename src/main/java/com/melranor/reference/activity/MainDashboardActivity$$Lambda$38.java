package com.melranor.reference.activity;


/**
 * Runnable that runs the activity's back-press follow-up when executed. It holds only the
 * activity, so each run sees the activity's current state.
 */
final class MainDashboardActivity$$Lambda$38 implements Runnable {
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$38(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Runnable get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$38(mainDashboardActivity);
    }

    public static Runnable lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$38(mainDashboardActivity);
    }

    @Override
    public void run() {
        this.arg$1._lambda$onBackPressed$38();
    }
}
