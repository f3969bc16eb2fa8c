/*
 * Exposes the static MainDashboardActivity.filterOptional as one shared raw Func1. Each item is
 * cast to the annimon stream Optional, not java.util.Optional, before the call.
 */
package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

final class FilterOptionalLambda implements Func1 {
    private static final FilterOptionalLambda instance = new FilterOptionalLambda();

    private FilterOptionalLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity.filterOptional((Optional) obj);
    }
}
