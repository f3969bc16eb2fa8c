/*
 * Adapts MainDashboardActivity.showRegionTitle to an annimon Consumer. create binds the activity,
 * the text view, the row and the menu config, and accept supplies the string, so any code taking a
 * Consumer can deliver a title straight to that row's display.
 */
package com.melranor.reference.activity;

import android.view.View;
import android.widget.TextView;

import com.annimon.stream.function.Consumer;
import com.melranor.config.prototype.ILeftMenu;


/**
 * Consumer that passes each string it receives to the activity. The text view, row and menu
 * config captured at creation go with it, and the same three are reused on every call.
 */
final class ShowRegionTitleLambda implements Consumer {
    private final MainDashboardActivity activity;
    private final TextView textView;
    private final View row;
    private final ILeftMenu menu;

    private ShowRegionTitleLambda(MainDashboardActivity mainDashboardActivity, TextView textView, View row, ILeftMenu iLeftMenu) {
        this.activity = mainDashboardActivity;
        this.textView = textView;
        this.row = row;
        this.menu = iLeftMenu;
    }

    /**
     * Each call builds a new consumer; nothing is cached per row.
     */
    public static Consumer create(MainDashboardActivity mainDashboardActivity, TextView textView, View row, ILeftMenu iLeftMenu) {
        return new ShowRegionTitleLambda(mainDashboardActivity, textView, row, iLeftMenu);
    }

    @Override
    public void accept(Object obj) {
        // Input must be a String or null. Anything else throws ClassCastException here, before the
        // activity is reached.
        this.activity.showRegionTitle(this.textView, this.row, this.menu, (String) obj);
    }
}
