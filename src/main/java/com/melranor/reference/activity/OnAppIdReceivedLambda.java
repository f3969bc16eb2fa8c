package com.melranor.reference.activity;

import com.melranor.reference.utils.RegisterAppUtils;


/**
 * Adapts the app-id callback to onAppIdReceived. It passes along the two Runnables fixed at
 * creation together with the received id.
 */
final /* synthetic */ class MainDashboardActivity$$Lambda$17 implements RegisterAppUtils.AppIdReceiver {
    private final MainDashboardActivity arg$1;
    private final Runnable arg$2;
    private final Runnable arg$3;

    private MainDashboardActivity$$Lambda$17(MainDashboardActivity mainDashboardActivity, Runnable runnable, Runnable runnable2) {
        this.arg$1 = mainDashboardActivity;
        this.arg$2 = runnable;
        this.arg$3 = runnable2;
    }

    private static RegisterAppUtils.AppIdReceiver get$Lambda(MainDashboardActivity mainDashboardActivity, Runnable runnable, Runnable runnable2) {
        return new MainDashboardActivity$$Lambda$17(mainDashboardActivity, runnable, runnable2);
    }

    public static RegisterAppUtils.AppIdReceiver lambdaFactory$(MainDashboardActivity mainDashboardActivity, Runnable runnable, Runnable runnable2) {
        return new MainDashboardActivity$$Lambda$17(mainDashboardActivity, runnable, runnable2);
    }

    @Override
    public void onGetAppId(String str) {
        // Order matters: arg$2 and arg$3 go first and second, in the order given to the factory,
        // and str goes last.
        this.arg$1.onAppIdReceived(this.arg$2, this.arg$3, str);
    }
}
