/*
 * Exposes the static MainDashboardActivity.mapRegions as one shared raw Func1. Its items are cast
 * to RegionList from the new_api models package.
 */
package com.melranor.reference.activity;

import com.melranor.new_api.models.RegionList;


import rx.functions.Func1;

final class MapRegionsLambda implements Func1 {
    private static final MapRegionsLambda instance = new MapRegionsLambda();

    private MapRegionsLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.mapRegions((RegionList) obj);
    }
}
