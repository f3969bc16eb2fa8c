package com.melranor.reference.activity;

import android.view.View;
import android.widget.TextView;

import com.annimon.stream.function.Consumer;
import com.melranor.config.prototype.ILeftMenu;


/**
 * Consumer that passes each string it receives to the activity. The text view, view and menu
 * config captured at creation go with it, and the same three are reused on every call.
 */
final class MainDashboardActivity$$Lambda$43 implements Consumer {
    private final MainDashboardActivity arg$1;
    private final TextView arg$2;
    private final View arg$3;
    private final ILeftMenu arg$4;

    private MainDashboardActivity$$Lambda$43(MainDashboardActivity mainDashboardActivity, TextView textView, View view, ILeftMenu iLeftMenu) {
        this.arg$1 = mainDashboardActivity;
        this.arg$2 = textView;
        this.arg$3 = view;
        this.arg$4 = iLeftMenu;
    }

    private static Consumer get$Lambda(MainDashboardActivity mainDashboardActivity, TextView textView, View view, ILeftMenu iLeftMenu) {
        return new MainDashboardActivity$$Lambda$43(mainDashboardActivity, textView, view, iLeftMenu);
    }

    public static Consumer lambdaFactory$(MainDashboardActivity mainDashboardActivity, TextView textView, View view, ILeftMenu iLeftMenu) {
        return new MainDashboardActivity$$Lambda$43(mainDashboardActivity, textView, view, iLeftMenu);
    }

    @Override  // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        // Input must be a String or null. Anything else throws ClassCastException here, before the
        // activity is reached.
        this.arg$1._lambda$null$23(this.arg$2, this.arg$3, this.arg$4, (String) obj);
    }
}
