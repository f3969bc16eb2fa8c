/*
 * Bridges the dialog's positive button to RegionNotDeterminedDialog.onPositiveClick. It carries
 * the subscriber fixed at create, so the press reaches the stream whose subscription built that
 * dialog.
 */
package com.melranor.reference.activity;

import android.content.DialogInterface;


import rx.Subscriber;

/**
 * Positive-button listener that emits true to the captured subscriber to ask for another attempt.
 * It is attached only when the dialog is built with canRepeat set.
 */
final class OnPositiveClickLambda implements DialogInterface.OnClickListener {
    private final Subscriber subscriber;

    private OnPositiveClickLambda(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogInterface.OnClickListener create(Subscriber subscriber) {
        return new OnPositiveClickLambda(subscriber);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Each press emits one value, and this path never completes the stream.
        RegionNotDeterminedDialog.onPositiveClick(this.subscriber, dialogInterface, which);
    }
}
