/*
 * Holds the shared action-bar actions and two helpers: one hides every listed action's view, and
 * the other shows a single one. A screen can hide all of them first and then turn on only the
 * actions it needs.
 */
package com.melranor.reference.utils;

import android.view.View;

import apps.punksta.openactionbar.Action;
import apps.punksta.openactionbar.CustomViewAction;
import apps.punksta.openactionbar.DrawableActon;
import apps.punksta.openactionbar.IActionBar;

import com.annimon.stream.Stream;
import com.melranor.reference.R;

public class MainMenu {
    public static final Action cart = new CustomViewAction(1, "Корзина", R.layout.view_cart_counter);
    public static final Action filter = new DrawableActon(2, R.drawable.action_bar_filter, "Фильтры");
    public static final Action location = new DrawableActon(3, R.drawable.ui_location, "Показать на карте");
    public static final Action list = new DrawableActon(3, R.drawable.ui_list_black, "Показать списком");

    static void setViewGone(View v) {
        v.setVisibility(View.GONE);
    }

    /**
     * This array sets which actions turnOffAllActions hides; an action left out keeps its current
     * visibility.
     */
    public static final Action actions[] = new Action[]{list, location, filter, cart};

    public static void turnOffAllActions(IActionBar actionBar) {
        // Each action is mapped to its view through the given action bar, and that view is set to
        // GONE.
        Stream.of(actions).map(actionBar::getView).forEach(MainMenu::setViewGone);
    }

    public static void turnOnAction(IActionBar actionBar, Action action) {
        actionBar.getView(action).setVisibility(View.VISIBLE);
    }
}
