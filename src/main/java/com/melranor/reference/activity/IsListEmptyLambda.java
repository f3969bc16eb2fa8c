/*
 * Shared, stateless Func1 mapping a List to whether it is empty. The activity uses it to turn a
 * region confirmation answer into a "user said no" flag.
 */
package com.melranor.reference.activity;

import java.util.List;

import rx.functions.Func1;

final class IsListEmptyLambda implements Func1 {
    private static final IsListEmptyLambda instance = new IsListEmptyLambda();

    private IsListEmptyLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A null list throws NullPointerException here instead of counting as empty.
        return ((List) obj).isEmpty();
    }
}
