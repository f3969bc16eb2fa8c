/*
 * Delegates to MainDashboardActivity.isOptionalPresent, which treats a null Optional as absent, so
 * call yields TRUE only for a non-null Optional that holds a value.
 */
package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

/**
 * Shared stateless mapper for an Optional value. It needs no activity instance, so the factory
 * always returns the same object.
 */
final class IsOptionalPresentLambda implements Func1 {
    private static final IsOptionalPresentLambda instance = new IsOptionalPresentLambda();

    private IsOptionalPresentLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.isOptionalPresent((Optional) obj);
    }
}
