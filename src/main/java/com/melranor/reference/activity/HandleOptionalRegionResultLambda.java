/*
 * Adapts handleOptionalRegionResult of a bound MainDashboardActivity to a raw Action1 over annimon
 * stream Optional items.
 */
package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Action1;

final class HandleOptionalRegionResultLambda implements Action1 {
    private final MainDashboardActivity activity;

    private HandleOptionalRegionResultLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Action1 create(MainDashboardActivity mainDashboardActivity) {
        return new HandleOptionalRegionResultLambda(mainDashboardActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast is to the raw Optional, so the type of the contained value is left for the
        // activity method to deal with.
        this.activity.handleOptionalRegionResult((Optional) obj);
    }
}
