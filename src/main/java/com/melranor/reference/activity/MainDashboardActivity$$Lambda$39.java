package com.melranor.reference.activity;


/**
 * Runnable that loads a left-menu category for the string fixed at creation. Running it again
 * repeats the load with that same string.
 */
final class MainDashboardActivity$$Lambda$39 implements Runnable {
    private final MainDashboardActivity arg$1;
    private final String arg$2;

    private MainDashboardActivity$$Lambda$39(MainDashboardActivity mainDashboardActivity, String str) {
        this.arg$1 = mainDashboardActivity;
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(MainDashboardActivity mainDashboardActivity, String str) {
        return new MainDashboardActivity$$Lambda$39(mainDashboardActivity, str);
    }

    public static Runnable lambdaFactory$(MainDashboardActivity mainDashboardActivity, String str) {
        return new MainDashboardActivity$$Lambda$39(mainDashboardActivity, str);
    }

    @Override
    public void run() {
        this.arg$1._lambda$loadCategoryToLeftMenu$40(this.arg$2);
    }
}
