/*
 * Adapts handleRegionList of a bound MainDashboardActivity to a raw Func1. Each item is cast to
 * List, and the method's result is returned.
 */
package com.melranor.reference.activity;

import java.util.List;

import rx.functions.Func1;

final class HandleRegionListLambda implements Func1 {
    private final MainDashboardActivity activity;

    private HandleRegionListLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Func1 create(MainDashboardActivity mainDashboardActivity) {
        return new HandleRegionListLambda(mainDashboardActivity);
    }

    @Override
    public Object call(Object obj) {
        // Only List itself is checked: the cast is raw, so element types are not verified.
        return this.activity.handleRegionList((List) obj);
    }
}
