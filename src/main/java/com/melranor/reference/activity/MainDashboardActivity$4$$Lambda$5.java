package com.melranor.reference.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import rx.Subscriber;

/**
 * Item-click listener that forwards each tap to the enclosing handler. The position and id go with
 * it, along with the subscriber, list and dialog captured at creation. All four are fixed for this
 * listener, so every tap reaches the same subscriber and the same dialog.
 */
final class MainDashboardActivity$4$$Lambda$5 implements AdapterView.OnItemClickListener {
    private final MainDashboardActivity$4 arg$1;
    private final Subscriber arg$2;
    private final List arg$3;
    private final AlertDialog arg$4;

    private MainDashboardActivity$4$$Lambda$5(MainDashboardActivity$4 outer, Subscriber subscriber, List list, AlertDialog alertDialog) {
        this.arg$1 = outer;
        this.arg$2 = subscriber;
        this.arg$3 = list;
        this.arg$4 = alertDialog;
    }

    private static AdapterView.OnItemClickListener get$Lambda(MainDashboardActivity$4 outer, Subscriber subscriber, List list, AlertDialog alertDialog) {
        return new MainDashboardActivity$4$$Lambda$5(outer, subscriber, list, alertDialog);
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(MainDashboardActivity$4 outer, Subscriber subscriber, List list, AlertDialog alertDialog) {
        return new MainDashboardActivity$4$$Lambda$5(outer, subscriber, list, alertDialog);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.arg$1._lambda$call$2(this.arg$2, this.arg$3, this.arg$4, adapterView, view, position, id);
    }
}
