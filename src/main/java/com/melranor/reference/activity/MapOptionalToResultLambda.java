package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$26 implements Func1 {
    /**
     * Holds the activity given at creation, because mapOptionalToResult is an instance method.
     */
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$26(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static Func1 get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$26(mainDashboardActivity);
    }

    public static Func1 lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$26(mainDashboardActivity);
    }

    @Override
    public Object call(Object obj) {
        // A non-Optional element fails this cast. The Optional's contents pass through unchecked.
        return this.arg$1.mapOptionalToResult((Optional) obj);
    }
}
