/*
 * Exposes the static MainDashboardActivity.passRegionList as one shared, stateless raw Func1. Each
 * item is cast to a raw List, so element types go unchecked.
 */
package com.melranor.reference.activity;

import java.util.List;

import rx.functions.Func1;

final class PassRegionListLambda implements Func1 {
    private static final PassRegionListLambda instance = new PassRegionListLambda();

    private PassRegionListLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.passRegionList((List) obj);
    }
}
