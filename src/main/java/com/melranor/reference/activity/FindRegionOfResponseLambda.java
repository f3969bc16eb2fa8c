/*
 * Wraps MainDashboardActivity.findRegionOfResponse as an RxJava Func1 so the region lookup can
 * pass it to flatMap, turning each location response into an Observable of an Optional region.
 */
package com.melranor.reference.activity;

import com.melranor.reference.utils.LocationProviderRX;


import rx.functions.Func1;

/**
 * Mapper from a location response that needs the activity instance. Unlike the static location
 * mapper, each factory call therefore creates a new object instead of sharing one.
 */
final class FindRegionOfResponseLambda implements Func1 {
    private final MainDashboardActivity activity;

    private FindRegionOfResponseLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Func1 create(MainDashboardActivity mainDashboardActivity) {
        return new FindRegionOfResponseLambda(mainDashboardActivity);
    }

    @Override
    public Object call(Object obj) {
        // Anything other than a LocationResponseRx fails here with ClassCastException; a null
        // passes the cast unchanged.
        return this.activity.findRegionOfResponse((LocationProviderRX.LocationResponseRx) obj);
    }
}
