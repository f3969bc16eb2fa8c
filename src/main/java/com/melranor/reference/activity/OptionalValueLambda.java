/*
 * Rx mapper that casts each item to an annimon Optional and returns what
 * MainDashboardActivity.optionalValue makes of it.
 */
package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

/**
 * Separate shared Optional mapper, because it calls a different static handler of the activity
 * than the one above.
 */
final class OptionalValueLambda implements Func1 {
    /**
     * Holds no state, so create hands this one object to every stream.
     */
    private static final OptionalValueLambda instance = new OptionalValueLambda();

    private OptionalValueLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.optionalValue((Optional) obj);
    }
}
