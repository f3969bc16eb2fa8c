/*
 * Wraps the static MainDashboardActivity.acceptError as a shared, stateless raw RxJava Action1,
 * casting each item to Throwable before the call.
 */
package com.melranor.reference.activity;


import rx.functions.Action1;

final class AcceptErrorLambda implements Action1 {
    private static final AcceptErrorLambda instance = new AcceptErrorLambda();

    private AcceptErrorLambda() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        MainDashboardActivity.acceptError((Throwable) obj);
    }
}
