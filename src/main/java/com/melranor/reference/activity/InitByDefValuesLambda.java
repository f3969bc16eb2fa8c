/*
 * Wraps LeftMenuListView.initByDefValues in a Runnable. The activity can then hand the menu's
 * default setup to runOnUiThread after setMenu has attached the menu model to the list.
 */
package com.melranor.reference.activity;

import com.melranor.reference.leftmenu.LeftMenuListView;


/**
 * Runnable that resets the given left-menu list to its default values when run. It keeps a
 * reference to that list view, not to the activity.
 */
final class InitByDefValuesLambda implements Runnable {
    private final LeftMenuListView leftMenuListView;

    private InitByDefValuesLambda(LeftMenuListView leftMenuListView) {
        this.leftMenuListView = leftMenuListView;
    }

    public static Runnable create(LeftMenuListView leftMenuListView) {
        return new InitByDefValuesLambda(leftMenuListView);
    }

    @Override
    public void run() {
        this.leftMenuListView.initByDefValues();
    }
}
