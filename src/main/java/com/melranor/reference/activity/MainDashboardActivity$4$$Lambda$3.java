package com.melranor.reference.activity;

import com.melranor.new_api.models.RegionList;


import rx.functions.Func1;

/**
 * Takes the region list out of a RegionList response. A null response throws NullPointerException
 * rather than yielding an empty list.
 */
final class MainDashboardActivity$4$$Lambda$3 implements Func1 {
    private static final MainDashboardActivity$4$$Lambda$3 instance = new MainDashboardActivity$4$$Lambda$3();

    private MainDashboardActivity$4$$Lambda$3() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return ((RegionList) obj).getRegions();
    }
}
