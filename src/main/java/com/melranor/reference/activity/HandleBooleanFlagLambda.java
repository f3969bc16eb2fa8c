package com.melranor.reference.activity;


import rx.functions.Action1;

final /* synthetic */ class MainDashboardActivity$$Lambda$28 implements Action1 {
    /**
     * Bound to the activity given at creation. The activity stays referenced as long as this
     * action is held.
     */
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$28(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Action1 get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$28(mainDashboardActivity);
    }

    public static Action1 lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$28(mainDashboardActivity);
    }

    @Override
    public void call(Object obj) {
        // Anything other than a Boolean fails this cast with ClassCastException.
        this.arg$1.handleBooleanFlag((Boolean) obj);
    }
}
