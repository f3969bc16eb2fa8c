/*
 * Exposes the static MainDashboardActivity.mapOptional as one shared, stateless raw Func1 that
 * casts each item to the annimon stream Optional.
 */
package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

final class MapOptionalLambda implements Func1 {
    private static final MapOptionalLambda instance = new MapOptionalLambda();

    private MapOptionalLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.mapOptional((Optional) obj);
    }
}
