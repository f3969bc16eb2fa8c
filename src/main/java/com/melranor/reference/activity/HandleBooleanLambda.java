package com.melranor.reference.activity;


import rx.functions.Action1;

/**
 * Binding is per activity: each create call builds a new wrapper that forwards Boolean items to
 * that activity's handleBoolean.
 */
final class HandleBooleanLambda implements Action1 {
    private final MainDashboardActivity activity;

    private HandleBooleanLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Action1 create(MainDashboardActivity mainDashboardActivity) {
        return new HandleBooleanLambda(mainDashboardActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleBoolean((Boolean) obj);
    }
}
