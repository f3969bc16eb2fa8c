package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$25 implements Func1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    private static final MainDashboardActivity$$Lambda$25 instance = new MainDashboardActivity$$Lambda$25();

    private MainDashboardActivity$$Lambda$25() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Anything other than an Optional fails this cast with ClassCastException.
        return MainDashboardActivity.filterOptional((Optional) obj);
    }
}
