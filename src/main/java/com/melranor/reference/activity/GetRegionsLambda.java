/*
 * Shared, stateless Func1 that unwraps a RegionList response into its list of regions. The create
 * method returns the single instance kept in the static field, so repeated calls cost no
 * allocation.
 */
package com.melranor.reference.activity;

import com.melranor.new_api.models.RegionList;


import rx.functions.Func1;

/**
 * Takes the region list out of a RegionList response. A null response throws NullPointerException
 * rather than yielding an empty list.
 */
final class GetRegionsLambda implements Func1 {
    private static final GetRegionsLambda instance = new GetRegionsLambda();

    private GetRegionsLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return ((RegionList) obj).getRegions();
    }
}
