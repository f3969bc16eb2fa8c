package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$19 implements Func1 {
    /**
     * Captures nothing, so one shared instance serves every caller.
     */
    private static final MainDashboardActivity$$Lambda$19 instance = new MainDashboardActivity$$Lambda$19();

    private MainDashboardActivity$$Lambda$19() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A non-Optional element fails this cast with ClassCastException.
        return MainDashboardActivity.mapOptional((Optional) obj);
    }
}
