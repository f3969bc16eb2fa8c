package com.melranor.reference.activity;


import rx.functions.Action1;

final /* synthetic */ class MainDashboardActivity$$Lambda$22 implements Action1 {
    /**
     * Action bound to the activity given at creation. The activity stays referenced while this
     * action is held.
     */
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$22(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Action1 get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$22(mainDashboardActivity);
    }

    public static Action1 lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$22(mainDashboardActivity);
    }

    @Override
    public void call(Object obj) {
        // A non-Boolean element fails this cast with ClassCastException.
        this.arg$1.handleBoolean((Boolean) obj);
    }
}
