/*
 * Wraps onInternetAccessReady of a bound MainDashboardActivity as a Runnable, so it can be passed
 * wherever a Runnable is expected.
 */
package com.melranor.reference.activity;


final class OnInternetAccessReadyLambda implements Runnable {
    /**
     * The wrapper keeps a strong reference to this activity until the Runnable itself is no longer
     * reachable.
     */
    private final MainDashboardActivity activity;

    private OnInternetAccessReadyLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Runnable create(MainDashboardActivity mainDashboardActivity) {
        return new OnInternetAccessReadyLambda(mainDashboardActivity);
    }

    @Override
    public void run() {
        this.activity.onInternetAccessReady();
    }
}
