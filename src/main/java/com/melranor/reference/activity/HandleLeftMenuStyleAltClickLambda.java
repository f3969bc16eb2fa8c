/*
 * Binds a MainDashboardActivity and one ILeftMenu entry into a click listener. On a click, the
 * listener calls handleLeftMenuStyleAltClick with that entry first and the clicked view second.
 */
package com.melranor.reference.activity;

import android.view.View;

import com.melranor.config.prototype.ILeftMenu;


final class HandleLeftMenuStyleAltClickLambda implements View.OnClickListener {
    private final MainDashboardActivity activity;
    /**
     * The entry is captured at creation and never changes, so each menu entry needs its own
     * listener instance.
     */
    private final ILeftMenu menu;

    private HandleLeftMenuStyleAltClickLambda(MainDashboardActivity mainDashboardActivity, ILeftMenu iLeftMenu) {
        this.activity = mainDashboardActivity;
        this.menu = iLeftMenu;
    }

    public static View.OnClickListener create(MainDashboardActivity mainDashboardActivity, ILeftMenu iLeftMenu) {
        return new HandleLeftMenuStyleAltClickLambda(mainDashboardActivity, iLeftMenu);
    }

    @Override
    public void onClick(View view) {
        this.activity.handleLeftMenuStyleAltClick(this.menu, view);
    }
}
