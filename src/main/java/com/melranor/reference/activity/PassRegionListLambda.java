package com.melranor.reference.activity;

import java.util.List;

import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$13 implements Func1 {
    /**
     * Captures nothing, so the factory always returns this one shared instance.
     */
    private static final MainDashboardActivity$$Lambda$13 instance = new MainDashboardActivity$$Lambda$13();

    private MainDashboardActivity$$Lambda$13() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // The cast is to a raw List, so element types are not checked here.
        return MainDashboardActivity.passRegionList((List) obj);
    }
}
