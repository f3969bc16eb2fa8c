/*
 * Adapts mapOptionalToResult of a bound MainDashboardActivity to a raw Func1 over annimon stream
 * Optional items.
 */
package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

final class MapOptionalToResultLambda implements Func1 {
    /**
     * This reference is needed because the target is an instance method, so create builds a new
     * wrapper for every activity.
     */
    private final MainDashboardActivity activity;

    private MapOptionalToResultLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Func1 create(MainDashboardActivity mainDashboardActivity) {
        return new MapOptionalToResultLambda(mainDashboardActivity);
    }

    @Override
    public Object call(Object obj) {
        return this.activity.mapOptionalToResult((Optional) obj);
    }
}
