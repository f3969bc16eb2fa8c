package com.melranor.reference.activity;

import android.content.DialogInterface;


import rx.Subscriber;

/**
 * Positive-button listener that emits true to the captured subscriber to ask for another attempt.
 * It is attached only when the dialog is built with canRepeat set.
 */
final class MainDashboardActivity$3$$Lambda$2 implements DialogInterface.OnClickListener {
    private final Subscriber arg$1;

    private MainDashboardActivity$3$$Lambda$2(Subscriber subscriber) {
        this.arg$1 = subscriber;
    }

    private static DialogInterface.OnClickListener get$Lambda(Subscriber subscriber) {
        return new MainDashboardActivity$3$$Lambda$2(subscriber);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber) {
        return new MainDashboardActivity$3$$Lambda$2(subscriber);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MainDashboardActivity$3.onPositiveClick(this.arg$1, dialogInterface, which);
    }
}
