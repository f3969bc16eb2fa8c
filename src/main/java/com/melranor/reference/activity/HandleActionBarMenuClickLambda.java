/*
 * Routes a view click to handleActionBarMenuClick on the MainDashboardActivity given to create,
 * passing the clicked view along.
 */
package com.melranor.reference.activity;

import android.view.View;


final class HandleActionBarMenuClickLambda implements View.OnClickListener {
    /**
     * Each listener keeps a strong reference to this activity for as long as the listener itself
     * is reachable.
     */
    private final MainDashboardActivity activity;

    private HandleActionBarMenuClickLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static View.OnClickListener create(MainDashboardActivity mainDashboardActivity) {
        return new HandleActionBarMenuClickLambda(mainDashboardActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.handleActionBarMenuClick(view);
    }
}
