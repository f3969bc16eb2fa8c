package com.melranor.reference.activity;

import com.melranor.reference.leftmenu.LeftMenuListView;


/**
 * Runnable that resets the given left-menu list to its default values when run. It keeps a
 * reference to that list view, not to the activity.
 */
final class MainDashboardActivity$$Lambda$40 implements Runnable {
    private final LeftMenuListView arg$1;

    private MainDashboardActivity$$Lambda$40(LeftMenuListView leftMenuListView) {
        this.arg$1 = leftMenuListView;
    }

    private static Runnable get$Lambda(LeftMenuListView leftMenuListView) {
        return new MainDashboardActivity$$Lambda$40(leftMenuListView);
    }

    public static Runnable lambdaFactory$(LeftMenuListView leftMenuListView) {
        return new MainDashboardActivity$$Lambda$40(leftMenuListView);
    }

    @Override
    public void run() {
        this.arg$1.initByDefValues();
    }
}
