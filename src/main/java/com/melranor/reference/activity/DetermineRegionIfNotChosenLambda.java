/*
 * Adapts MainDashboardActivity.determineRegionIfNotChosen to the annimon Consumer interface. An
 * Optional holding the "region already stored" flag can then pass that flag straight into the
 * activity's decision to start a region lookup.
 */
package com.melranor.reference.activity;

import com.annimon.stream.function.Consumer;


/**
 * Consumer forwarding a Boolean result to the activity's handler. A null is passed on unchanged,
 * and any non-Boolean input throws at the cast.
 */
final class DetermineRegionIfNotChosenLambda implements Consumer {
    private final MainDashboardActivity activity;

    private DetermineRegionIfNotChosenLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Consumer create(MainDashboardActivity mainDashboardActivity) {
        // Each call builds a new wrapper bound to the given activity, and the wrapper keeps that
        // activity for as long as the consumer is referenced.
        return new DetermineRegionIfNotChosenLambda(mainDashboardActivity);
    }

    @Override
    public void accept(Object obj) {
        this.activity.determineRegionIfNotChosen((Boolean) obj);
    }
}
