package com.melranor.reference.activity;

import com.melranor.client.LogicUtils;

import java.util.Set;

/**
 * Cart listener bound to the activity given at creation. A new instance is made on every factory
 * call.
 */
final /* synthetic */ class MainDashboardActivity$$Lambda$18 implements LogicUtils.OnChangeCartListener {
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$18(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static LogicUtils.OnChangeCartListener get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$18(mainDashboardActivity);
    }

    public static LogicUtils.OnChangeCartListener lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$18(mainDashboardActivity);
    }

    @Override
    public void onChange(Object obj) {
        // onChange receives a plain Object. The cast throws ClassCastException for anything but a
        // Set. Set elements are not checked.
        this.arg$1.onCartChanged((Set) obj);
    }
}
