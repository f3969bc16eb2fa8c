package com.melranor.reference.activity;


import rx.functions.Func1;

/**
 * Shared stateless mapper passing a String to the enclosing subscriber's static handler. One
 * instance suffices.
 */
final class MainDashboardActivity$4$$Lambda$2 implements Func1 {
    private static final MainDashboardActivity$4$$Lambda$2 instance = new MainDashboardActivity$4$$Lambda$2();

    private MainDashboardActivity$4$$Lambda$2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity$4._lambda$call$0((String) obj);
    }
}
