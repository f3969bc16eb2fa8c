/*
 * Adapts the instance method handleBooleanFlag of a given MainDashboardActivity to a raw Action1.
 * Each object is bound to one activity, so create returns a new one on every call.
 */
package com.melranor.reference.activity;


import rx.functions.Action1;

final class HandleBooleanFlagLambda implements Action1 {
    private final MainDashboardActivity activity;

    private HandleBooleanFlagLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Action1 create(MainDashboardActivity mainDashboardActivity) {
        return new HandleBooleanFlagLambda(mainDashboardActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleBooleanFlag((Boolean) obj);
    }
}
