package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Action1;

final /* synthetic */ class MainDashboardActivity$$Lambda$24 implements Action1 {
    /**
     * Bound to the activity given at creation. Each factory call returns a new instance.
     */
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$24(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Action1 get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$24(mainDashboardActivity);
    }

    public static Action1 lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$24(mainDashboardActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException for a non-Optional element. The Optional's contents
        // are not checked.
        this.arg$1.handleOptionalRegionResult((Optional) obj);
    }
}
