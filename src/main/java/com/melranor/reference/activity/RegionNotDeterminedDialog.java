/*
 * Turns the region-not-determined dialog into an Rx source: every subscription builds and shows a
 * fresh dialog, and the button listeners push the answer into that subscriber. The negative button
 * is always offered and the positive one only when canRepeat is set, so with canRepeat false the
 * only possible value is false.
 */
package com.melranor.reference.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.melranor.reference.R;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the answer to the "region not determined" dialog: true to try again, false to choose a
 * region manually.
 */
class RegionNotDeterminedDialog implements Observable.OnSubscribe<Boolean> {
    /**
     * Supplies both the dialog context and the strings for the title, message and buttons.
     */
    final MainDashboardActivity activity;
    final boolean canRepeat;

    RegionNotDeterminedDialog(MainDashboardActivity mainDashboardActivity, boolean canRepeat) {
        this.activity = mainDashboardActivity;
        this.canRepeat = canRepeat;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        // The dialog is not cancelable, so it can't be closed without a button press, which would
        // leave the subscriber without a value.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context, R.style.AppCompatAlertDialogStyle).setTitle(this.activity.getString(R.string.region_not_determined_title)).setMessage(this.activity.getString(R.string.region_not_determined)).setNegativeButton(this.activity.getString(R.string.choose_region), OnNegativeClickLambda.create(subscriber)).setCancelable(false);
        if (this.canRepeat) {
            builder.setPositiveButton(this.activity.getString(R.string.try_again), OnPositiveClickLambda.create(subscriber));
        }
        // Shown on the subscribing thread, so the subscription has to happen on the main thread.
        builder.show();
    }

    /**
     * The dialog and button index are ignored; the answer depends only on which handler runs.
     */
    static void onNegativeClick(Subscriber subscriber, DialogInterface dialogInterface, int which) {
        // Only onNext is called, and neither button completes the stream.
        subscriber.onNext(false);
    }

    static void onPositiveClick(Subscriber subscriber, DialogInterface dialogInterface, int which) {
        subscriber.onNext(true);
    }
}
