package com.melranor.reference.activity;

import android.widget.ArrayAdapter;

import java.util.List;

import rx.functions.Action1;

/**
 * Action that hands each received list to the static handler together with the two lists and
 * adapter captured at creation. Those references are passed as is, so the handler's changes are
 * seen by anyone else holding them.
 */
final class MainDashboardActivity$4$$Lambda$4 implements Action1 {
    private final List arg$1;
    private final List arg$2;
    private final ArrayAdapter arg$3;

    private MainDashboardActivity$4$$Lambda$4(List list, List list2, ArrayAdapter arrayAdapter) {
        this.arg$1 = list;
        this.arg$2 = list2;
        this.arg$3 = arrayAdapter;
    }

    private static Action1 get$Lambda(List list, List list2, ArrayAdapter arrayAdapter) {
        return new MainDashboardActivity$4$$Lambda$4(list, list2, arrayAdapter);
    }

    public static Action1 lambdaFactory$(List list, List list2, ArrayAdapter arrayAdapter) {
        return new MainDashboardActivity$4$$Lambda$4(list, list2, arrayAdapter);
    }

    @Override
    public void call(Object obj) {
        MainDashboardActivity$4._lambda$call$1(this.arg$1, this.arg$2, this.arg$3, (List) obj);
    }
}
