/*
 * Exposes the static MainDashboardActivity.filterBooleanUpdate as one shared, stateless raw Func1.
 * It casts each item to Boolean and passes back whatever that method returns.
 */
package com.melranor.reference.activity;


import rx.functions.Func1;

final class FilterBooleanUpdateLambda implements Func1 {
    private static final FilterBooleanUpdateLambda instance = new FilterBooleanUpdateLambda();

    private FilterBooleanUpdateLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.filterBooleanUpdate((Boolean) obj);
    }
}
