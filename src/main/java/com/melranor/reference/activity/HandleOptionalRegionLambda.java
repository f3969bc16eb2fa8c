package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Action1;

final /* synthetic */ class MainDashboardActivity$$Lambda$20 implements Action1 {
    /**
     * Subscriber action bound to the activity given at creation. Each factory call returns a new
     * instance.
     */
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$20(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Action1 get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$20(mainDashboardActivity);
    }

    public static Action1 lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$20(mainDashboardActivity);
    }

    @Override
    public void call(Object obj) {
        // A non-Optional element throws ClassCastException here, before handleOptionalRegion runs.
        this.arg$1.handleOptionalRegion((Optional) obj);
    }
}
