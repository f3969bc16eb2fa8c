/*
 * Defers MainDashboardActivity.popBackStackOrFinish as a Runnable. create binds the activity, and
 * every run calls the method again with no state kept between runs.
 */
package com.melranor.reference.activity;


/**
 * Runnable that runs the activity's back-press follow-up when executed. It holds only the
 * activity, so each run sees the activity's current state.
 */
final class PopBackStackOrFinishLambda implements Runnable {
    private final MainDashboardActivity activity;

    private PopBackStackOrFinishLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Runnable create(MainDashboardActivity mainDashboardActivity) {
        return new PopBackStackOrFinishLambda(mainDashboardActivity);
    }

    @Override
    public void run() {
        this.activity.popBackStackOrFinish();
    }
}
