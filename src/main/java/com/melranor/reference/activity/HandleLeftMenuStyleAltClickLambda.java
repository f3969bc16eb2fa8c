package com.melranor.reference.activity;

import android.view.View;

import com.melranor.config.prototype.ILeftMenu;


/**
 * Binds one ILeftMenu at creation. Every click reports that same menu, so a different menu needs a
 * new listener.
 */
final /* synthetic */ class MainDashboardActivity$$Lambda$35 implements View.OnClickListener {
    private final MainDashboardActivity arg$1;
    private final ILeftMenu arg$2;

    private MainDashboardActivity$$Lambda$35(MainDashboardActivity mainDashboardActivity, ILeftMenu iLeftMenu) {
        this.arg$1 = mainDashboardActivity;
        this.arg$2 = iLeftMenu;
    }

    private static View.OnClickListener get$Lambda(MainDashboardActivity mainDashboardActivity, ILeftMenu iLeftMenu) {
        return new MainDashboardActivity$$Lambda$35(mainDashboardActivity, iLeftMenu);
    }

    public static View.OnClickListener lambdaFactory$(MainDashboardActivity mainDashboardActivity, ILeftMenu iLeftMenu) {
        return new MainDashboardActivity$$Lambda$35(mainDashboardActivity, iLeftMenu);
    }

    @Override
    public void onClick(View view) {
        // The menu bound at creation is passed first and the clicked view second.
        this.arg$1.handleLeftMenuStyleAltClick(this.arg$2, view);
    }
}
