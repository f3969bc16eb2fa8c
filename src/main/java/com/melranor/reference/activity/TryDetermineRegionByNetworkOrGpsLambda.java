/*
 * Defers MainDashboardActivity.tryDetermineRegionByNetworkOrGps as a Runnable, so whoever holds it
 * can queue or retry the lookup. create binds the activity and run makes the call.
 */
package com.melranor.reference.activity;


/**
 * Runnable that calls the activity's region lookup by network or GPS. It keeps no result, so
 * running it twice repeats the lookup.
 */
final class TryDetermineRegionByNetworkOrGpsLambda implements Runnable {
    private final MainDashboardActivity activity;

    private TryDetermineRegionByNetworkOrGpsLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Runnable create(MainDashboardActivity mainDashboardActivity) {
        return new TryDetermineRegionByNetworkOrGpsLambda(mainDashboardActivity);
    }

    @Override
    public void run() {
        this.activity.tryDetermineRegionByNetworkOrGps();
    }
}
