/*
 * Wraps the static MainDashboardActivity.onInternetAccessStart as a Runnable. It captures no
 * state, so create always returns the same instance.
 */
package com.melranor.reference.activity;


final class OnInternetAccessStartLambda implements Runnable {
    private static final OnInternetAccessStartLambda instance = new OnInternetAccessStartLambda();

    private OnInternetAccessStartLambda() {
    }

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        MainDashboardActivity.onInternetAccessStart();
    }
}
