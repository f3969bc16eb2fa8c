package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$23 implements Func1 {
    /**
     * Captures nothing, so the factory always returns this one shared instance.
     */
    private static final MainDashboardActivity$$Lambda$23 instance = new MainDashboardActivity$$Lambda$23();

    private MainDashboardActivity$$Lambda$23() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Only Optional elements are accepted. Anything else fails the cast.
        return MainDashboardActivity.mapOptionalRegion((Optional) obj);
    }
}
