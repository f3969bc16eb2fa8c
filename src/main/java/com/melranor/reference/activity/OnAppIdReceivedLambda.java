package com.melranor.reference.activity;

import com.melranor.reference.utils.RegisterAppUtils;


/**
 * Adapts the app-id callback to onAppIdReceived. It passes along the two Runnables fixed at
 * creation together with the received id.
 */
final class OnAppIdReceivedLambda implements RegisterAppUtils.AppIdReceiver {
    private final MainDashboardActivity activity;
    private final Runnable onStart;
    private final Runnable onReady;

    private OnAppIdReceivedLambda(MainDashboardActivity mainDashboardActivity, Runnable onStart, Runnable onReady) {
        this.activity = mainDashboardActivity;
        this.onStart = onStart;
        this.onReady = onReady;
    }

    public static RegisterAppUtils.AppIdReceiver create(MainDashboardActivity mainDashboardActivity, Runnable onStart, Runnable onReady) {
        return new OnAppIdReceivedLambda(mainDashboardActivity, onStart, onReady);
    }

    @Override
    public void onGetAppId(String appId) {
        // Order matters: onStart and onReady go first and second, in the order given to the
        // factory, and appId goes last.
        this.activity.onAppIdReceived(this.onStart, this.onReady, appId);
    }
}
