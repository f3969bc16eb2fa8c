/*
 * Exposes the static MainDashboardActivity.filterBoolean as one shared, stateless raw Func1. It
 * casts each item to Boolean and returns the method's result as is.
 */
package com.melranor.reference.activity;


import rx.functions.Func1;

final class FilterBooleanLambda implements Func1 {
    private static final FilterBooleanLambda instance = new FilterBooleanLambda();

    private FilterBooleanLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.filterBoolean((Boolean) obj);
    }
}
