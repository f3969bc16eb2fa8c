/*
 * Wraps the static MainDashboardActivity.acceptBoolean as a raw RxJava Action1. It holds no state,
 * so create hands out one shared instance.
 */
package com.melranor.reference.activity;


import rx.functions.Action1;

final class AcceptBooleanLambda implements Action1 {
    private static final AcceptBooleanLambda instance = new AcceptBooleanLambda();

    private AcceptBooleanLambda() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // An item that is not a Boolean throws ClassCastException here. A null item passes the
        // cast as null.
        MainDashboardActivity.acceptBoolean((Boolean) obj);
    }
}
