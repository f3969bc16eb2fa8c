/*
 * Adapts handleOptionalRegion of a bound MainDashboardActivity to a raw Action1 over annimon
 * stream Optional items.
 */
package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Action1;

final class HandleOptionalRegionLambda implements Action1 {
    private final MainDashboardActivity activity;

    private HandleOptionalRegionLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Action1 create(MainDashboardActivity mainDashboardActivity) {
        return new HandleOptionalRegionLambda(mainDashboardActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast is to the raw Optional, so the type of the value inside is not checked here.
        this.activity.handleOptionalRegion((Optional) obj);
    }
}
