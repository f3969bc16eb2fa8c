/*
 * Exposes the static MainDashboardActivity.passBoolean as one shared, stateless raw Func1, casting
 * each item to Boolean and returning the result unchanged.
 */
package com.melranor.reference.activity;


import rx.functions.Func1;

final class PassBooleanLambda implements Func1 {
    private static final PassBooleanLambda instance = new PassBooleanLambda();

    private PassBooleanLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.passBoolean((Boolean) obj);
    }
}
