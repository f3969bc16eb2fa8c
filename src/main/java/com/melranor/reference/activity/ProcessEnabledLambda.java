/*
 * Adapts processEnabled of a bound MainDashboardActivity to a raw Func1 over Boolean items.
 * Because it captures an activity, create returns a new object on each call.
 */
package com.melranor.reference.activity;


import rx.functions.Func1;

final class ProcessEnabledLambda implements Func1 {
    private final MainDashboardActivity activity;

    private ProcessEnabledLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static Func1 create(MainDashboardActivity mainDashboardActivity) {
        return new ProcessEnabledLambda(mainDashboardActivity);
    }

    @Override
    public Object call(Object obj) {
        return this.activity.processEnabled((Boolean) obj);
    }
}
