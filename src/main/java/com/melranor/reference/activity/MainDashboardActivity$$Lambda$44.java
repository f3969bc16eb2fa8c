package com.melranor.reference.activity;

import android.view.View;

import com.melranor.config.prototype.ILeftMenu;


/**
 * Click listener that hands the clicked view and the menu config captured at creation to the
 * activity. The same config object is reused for every click.
 */
final class MainDashboardActivity$$Lambda$44 implements View.OnClickListener {
    private final MainDashboardActivity arg$1;
    private final ILeftMenu arg$2;

    private MainDashboardActivity$$Lambda$44(MainDashboardActivity mainDashboardActivity, ILeftMenu iLeftMenu) {
        this.arg$1 = mainDashboardActivity;
        this.arg$2 = iLeftMenu;
    }

    private static View.OnClickListener get$Lambda(MainDashboardActivity mainDashboardActivity, ILeftMenu iLeftMenu) {
        return new MainDashboardActivity$$Lambda$44(mainDashboardActivity, iLeftMenu);
    }

    public static View.OnClickListener lambdaFactory$(MainDashboardActivity mainDashboardActivity, ILeftMenu iLeftMenu) {
        return new MainDashboardActivity$$Lambda$44(mainDashboardActivity, iLeftMenu);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$null$22(this.arg$2, view);
    }
}
