package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

/**
 * Shared stateless mapper for an Optional value. It needs no activity instance, so the factory
 * always returns the same object.
 */
final class MainDashboardActivity$$Lambda$7 implements Func1 {
    private static final MainDashboardActivity$$Lambda$7 instance = new MainDashboardActivity$$Lambda$7();

    private MainDashboardActivity$$Lambda$7() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity._lambda$new$31((Optional) obj);
    }
}
