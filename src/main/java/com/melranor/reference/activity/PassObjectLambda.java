/*
 * Exposes the static MainDashboardActivity.passObject as one shared raw Func1. The item is
 * forwarded with no cast, so any type, including null, reaches passObject.
 */
package com.melranor.reference.activity;


import rx.functions.Func1;

final class PassObjectLambda implements Func1 {
    private static final PassObjectLambda instance = new PassObjectLambda();

    private PassObjectLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.passObject(obj);
    }
}
