package com.melranor.reference.activity;

import com.melranor.new_api.models.RegionList;


import rx.functions.Func1;

/**
 * Stateless mapper from a RegionList to the activity's static handler. One shared instance serves
 * every caller.
 */
final class MainDashboardActivity$$Lambda$6 implements Func1 {
    private static final MainDashboardActivity$$Lambda$6 instance = new MainDashboardActivity$$Lambda$6();

    private MainDashboardActivity$$Lambda$6() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity._lambda$new$30((RegionList) obj);
    }
}
