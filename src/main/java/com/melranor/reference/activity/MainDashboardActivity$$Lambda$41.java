package com.melranor.reference.activity;


/**
 * Runnable bound to the activity and a string fixed at creation. Each run passes that same string
 * to the activity's nested handler.
 */
final class MainDashboardActivity$$Lambda$41 implements Runnable {
    private final MainDashboardActivity arg$1;
    private final String arg$2;

    private MainDashboardActivity$$Lambda$41(MainDashboardActivity mainDashboardActivity, String str) {
        this.arg$1 = mainDashboardActivity;
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(MainDashboardActivity mainDashboardActivity, String str) {
        return new MainDashboardActivity$$Lambda$41(mainDashboardActivity, str);
    }

    public static Runnable lambdaFactory$(MainDashboardActivity mainDashboardActivity, String str) {
        return new MainDashboardActivity$$Lambda$41(mainDashboardActivity, str);
    }

    @Override
    public void run() {
        this.arg$1._lambda$null$39(this.arg$2);
    }
}
