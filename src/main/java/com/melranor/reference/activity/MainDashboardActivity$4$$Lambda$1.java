package com.melranor.reference.activity;


import rx.functions.Func1;

/**
 * Shared mapper turning a CharSequence into a String. Null input throws NullPointerException.
 */
final class MainDashboardActivity$4$$Lambda$1 implements Func1 {
    private static final MainDashboardActivity$4$$Lambda$1 instance = new MainDashboardActivity$4$$Lambda$1();

    private MainDashboardActivity$4$$Lambda$1() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return ((CharSequence) obj).toString();
    }
}
