/*
 * Exposes the static MainDashboardActivity.filterBooleanFlag as one shared raw Func1. Its result
 * is returned unchanged, and an item that is not a Boolean fails the cast.
 */
package com.melranor.reference.activity;


import rx.functions.Func1;

final class FilterBooleanFlagLambda implements Func1 {
    private static final FilterBooleanFlagLambda instance = new FilterBooleanFlagLambda();

    private FilterBooleanFlagLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.filterBooleanFlag((Boolean) obj);
    }
}
