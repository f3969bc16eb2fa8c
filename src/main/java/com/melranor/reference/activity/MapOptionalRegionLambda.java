/*
 * Exposes the static MainDashboardActivity.mapOptionalRegion as one shared, stateless raw Func1.
 * Each item is cast to the annimon stream Optional, and the result is returned unchanged.
 */
package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

final class MapOptionalRegionLambda implements Func1 {
    private static final MapOptionalRegionLambda instance = new MapOptionalRegionLambda();

    private MapOptionalRegionLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.mapOptionalRegion((Optional) obj);
    }
}
