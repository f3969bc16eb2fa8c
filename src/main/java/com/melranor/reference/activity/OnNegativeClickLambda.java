/*
 * Bridges the dialog's negative button to RegionNotDeterminedDialog.onNegativeClick. It carries
 * the subscriber fixed at create, so the press reaches the stream whose subscription built that
 * dialog.
 */
package com.melranor.reference.activity;

import android.content.DialogInterface;


import rx.Subscriber;

/**
 * Negative-button listener of the region dialog. It emits false to the subscriber captured at
 * creation, meaning the user chose to pick a region by hand.
 */
final class OnNegativeClickLambda implements DialogInterface.OnClickListener {
    private final Subscriber subscriber;

    private OnNegativeClickLambda(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogInterface.OnClickListener create(Subscriber subscriber) {
        return new OnNegativeClickLambda(subscriber);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog and button index are passed on as received; the handler uses only the
        // subscriber.
        RegionNotDeterminedDialog.onNegativeClick(this.subscriber, dialogInterface, which);
    }
}
