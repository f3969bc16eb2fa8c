/*
 * Exposes the static MainDashboardActivity.mapLocationResponse as one shared raw Func1 over
 * LocationProviderRX.LocationResponseRx items. It holds no state, so it needs no activity.
 */
package com.melranor.reference.activity;

import com.melranor.reference.utils.LocationProviderRX;


import rx.functions.Func1;

final class MapLocationResponseLambda implements Func1 {
    private static final MapLocationResponseLambda instance = new MapLocationResponseLambda();

    private MapLocationResponseLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.mapLocationResponse((LocationProviderRX.LocationResponseRx) obj);
    }
}
