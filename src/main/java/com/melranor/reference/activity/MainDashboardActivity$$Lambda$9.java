package com.melranor.reference.activity;

import java.util.List;

import rx.functions.Func1;

final class MainDashboardActivity$$Lambda$9 implements Func1 {
    private static final MainDashboardActivity$$Lambda$9 instance = new MainDashboardActivity$$Lambda$9();

    private MainDashboardActivity$$Lambda$9() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A null list throws NullPointerException here instead of counting as empty.
        return Boolean.valueOf(((List) obj).isEmpty());
    }
}
