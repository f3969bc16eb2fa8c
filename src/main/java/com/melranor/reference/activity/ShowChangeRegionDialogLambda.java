/*
 * Routes a click to MainDashboardActivity.showChangeRegionDialog, passing the left-menu config
 * bound at create and the view that was clicked.
 */
package com.melranor.reference.activity;

import android.view.View;

import com.melranor.config.prototype.ILeftMenu;


/**
 * Click listener that hands the clicked view and the menu config captured at creation to the
 * activity. The same config object is reused for every click.
 */
final class ShowChangeRegionDialogLambda implements View.OnClickListener {
    private final MainDashboardActivity activity;
    private final ILeftMenu menu;

    private ShowChangeRegionDialogLambda(MainDashboardActivity mainDashboardActivity, ILeftMenu iLeftMenu) {
        this.activity = mainDashboardActivity;
        this.menu = iLeftMenu;
    }

    public static View.OnClickListener create(MainDashboardActivity mainDashboardActivity, ILeftMenu iLeftMenu) {
        return new ShowChangeRegionDialogLambda(mainDashboardActivity, iLeftMenu);
    }

    @Override
    public void onClick(View view) {
        // A null menu from create is passed on unchanged, since no check is made here.
        this.activity.showChangeRegionDialog(this.menu, view);
    }
}
