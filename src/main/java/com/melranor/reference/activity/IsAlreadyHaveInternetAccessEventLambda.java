/*
 * Supplies the activity's app-id-received flag to doWhenInternetAccessReady. That method runs an
 * action at once when get() yields TRUE, and otherwise queues it until onInternetAccessReady
 * drains the queue.
 */
package com.melranor.reference.activity;

import com.annimon.stream.function.Supplier;


/**
 * Supplier that calls the activity's internet-access check on every get(), so each call reads the
 * current state rather than a value fixed at creation.
 */
final class IsAlreadyHaveInternetAccessEventLambda implements Supplier {
    private final MainDashboardActivity activity;

    private IsAlreadyHaveInternetAccessEventLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Supplier create(MainDashboardActivity mainDashboardActivity) {
        return new IsAlreadyHaveInternetAccessEventLambda(mainDashboardActivity);
    }

    @Override
    public Object get() {
        return this.activity.isAlreadyHaveInternetAccessEvent();
    }
}
