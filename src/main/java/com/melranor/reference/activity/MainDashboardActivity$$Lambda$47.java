package com.melranor.reference.activity;


/**
 * Runnable that calls the activity's region lookup by network or GPS. It keeps no result, so
 * running it twice repeats the lookup.
 */
final class MainDashboardActivity$$Lambda$47 implements Runnable {
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$47(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Runnable get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$47(mainDashboardActivity);
    }

    public static Runnable lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$47(mainDashboardActivity);
    }

    @Override
    public void run() {
        this.arg$1.tryDetermineRegionByNetworkOrGps();
    }
}
