/*
 * Returns whatever MainDashboardActivity.responseHasLocation gives for each
 * LocationProviderRX.LocationResponseRx, so a stream can apply that static check through a Func1.
 */
package com.melranor.reference.activity;

import com.melranor.reference.utils.LocationProviderRX;


import rx.functions.Func1;

/**
 * Stateless mapper from a location response, so one shared instance is reused and create
 * never allocates.
 */
final class ResponseHasLocationLambda implements Func1 {
    private static final ResponseHasLocationLambda instance = new ResponseHasLocationLambda();

    private ResponseHasLocationLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Input of any other type fails this cast.
        return MainDashboardActivity.responseHasLocation((LocationProviderRX.LocationResponseRx) obj);
    }
}
