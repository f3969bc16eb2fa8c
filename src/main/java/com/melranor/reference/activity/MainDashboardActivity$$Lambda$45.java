package com.melranor.reference.activity;

import com.annimon.stream.function.Consumer;


/**
 * Consumer forwarding a Boolean result to the activity's handler. A null is passed on unchanged,
 * and any non-Boolean input throws at the cast.
 */
final class MainDashboardActivity$$Lambda$45 implements Consumer {
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$45(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Consumer get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$45(mainDashboardActivity);
    }

    public static Consumer lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$45(mainDashboardActivity);
    }

    @Override  // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        this.arg$1._lambda$null$1((Boolean) obj);
    }
}
