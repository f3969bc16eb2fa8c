/*
 * Adapts handleLocationResponse of a bound MainDashboardActivity to a raw Func1 over
 * LocationProviderRX.LocationResponseRx items, returning whatever that method returns.
 */
package com.melranor.reference.activity;

import com.melranor.reference.utils.LocationProviderRX;


import rx.functions.Func1;

final class HandleLocationResponseLambda implements Func1 {
    private final MainDashboardActivity activity;

    private HandleLocationResponseLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Func1 create(MainDashboardActivity mainDashboardActivity) {
        return new HandleLocationResponseLambda(mainDashboardActivity);
    }

    @Override
    public Object call(Object obj) {
        // Any item that is not a LocationResponseRx throws ClassCastException before the activity
        // is reached.
        return this.activity.handleLocationResponse((LocationProviderRX.LocationResponseRx) obj);
    }
}
