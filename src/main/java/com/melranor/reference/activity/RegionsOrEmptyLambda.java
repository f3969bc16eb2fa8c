/*
 * Rx mapper that casts each item to RegionList and returns MainDashboardActivity.regionsOrEmpty of
 * it. A null item reaches the handler unchanged, and any other type fails the cast.
 */
package com.melranor.reference.activity;

import com.melranor.new_api.models.RegionList;


import rx.functions.Func1;

/**
 * Stateless mapper from a RegionList to the activity's static handler. One shared instance serves
 * every caller.
 */
final class RegionsOrEmptyLambda implements Func1 {
    private static final RegionsOrEmptyLambda instance = new RegionsOrEmptyLambda();

    private RegionsOrEmptyLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.regionsOrEmpty((RegionList) obj);
    }
}
