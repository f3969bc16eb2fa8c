package com.melranor.reference.activity;

import com.annimon.stream.function.Supplier;


/**
 * Supplier that calls the activity's internet-access check on every get(), so each call reads the
 * current state rather than a value fixed at creation.
 */
final class MainDashboardActivity$$Lambda$37 implements Supplier {
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$37(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Supplier get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$37(mainDashboardActivity);
    }

    public static Supplier lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$37(mainDashboardActivity);
    }

    @Override  // com.annimon.stream.function.Supplier
    public Object get() {
        return this.arg$1.isAlreadyHaveInternetAccessEvent();
    }
}
