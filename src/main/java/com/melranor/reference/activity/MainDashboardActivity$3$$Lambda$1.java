package com.melranor.reference.activity;

import android.content.DialogInterface;


import rx.Subscriber;

/**
 * Negative-button listener of the region dialog. It emits false to the subscriber captured at
 * creation, meaning the user chose to pick a region by hand.
 */
final class MainDashboardActivity$3$$Lambda$1 implements DialogInterface.OnClickListener {
    private final Subscriber arg$1;

    private MainDashboardActivity$3$$Lambda$1(Subscriber subscriber) {
        this.arg$1 = subscriber;
    }

    private static DialogInterface.OnClickListener get$Lambda(Subscriber subscriber) {
        return new MainDashboardActivity$3$$Lambda$1(subscriber);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber) {
        return new MainDashboardActivity$3$$Lambda$1(subscriber);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MainDashboardActivity$3.onNegativeClick(this.arg$1, dialogInterface, which);
    }
}
