package com.melranor.reference.activity;

import com.melranor.new_api.models.RegionList;


import rx.functions.Func1;

final /* synthetic */ class MainDashboardActivity$$Lambda$12 implements Func1 {
    /**
     * Stateless, so a single shared instance is reused for every subscription.
     */
    private static final MainDashboardActivity$$Lambda$12 instance = new MainDashboardActivity$$Lambda$12();

    private MainDashboardActivity$$Lambda$12() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Anything other than a RegionList fails this cast with ClassCastException.
        return MainDashboardActivity.mapRegions((RegionList) obj);
    }
}
