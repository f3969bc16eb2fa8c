package com.melranor.reference.activity;

import android.view.View;


final /* synthetic */ class MainDashboardActivity$$Lambda$32 implements View.OnClickListener {
    /**
     * Click listener bound to the activity given at creation. The activity stays referenced while
     * the view holds this listener.
     */
    private final MainDashboardActivity arg$1;

    private MainDashboardActivity$$Lambda$32(MainDashboardActivity mainDashboardActivity) {
        this.arg$1 = mainDashboardActivity;
    }

    private static View.OnClickListener get$Lambda(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$32(mainDashboardActivity);
    }

    public static View.OnClickListener lambdaFactory$(MainDashboardActivity mainDashboardActivity) {
        return new MainDashboardActivity$$Lambda$32(mainDashboardActivity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is forwarded as received, with no null check.
        this.arg$1.handleActionBarClick(view);
    }
}
