/*
 * Forwards cart-change notifications from LogicUtils.OnChangeCartListener to onCartChanged on the
 * bound MainDashboardActivity.
 */
package com.melranor.reference.activity;

import com.melranor.client.LogicUtils;

import java.util.Set;

final class OnCartChangedLambda implements LogicUtils.OnChangeCartListener {
    private final MainDashboardActivity activity;

    private OnCartChangedLambda(MainDashboardActivity mainDashboardActivity) {
        this.activity = mainDashboardActivity;
    }

    public static LogicUtils.OnChangeCartListener create(MainDashboardActivity mainDashboardActivity) {
        return new OnCartChangedLambda(mainDashboardActivity);
    }

    @Override
    public void onChange(Object obj) {
        // The listener receives a plain Object. Anything other than a Set fails this cast, and the
        // Set's element type is not checked.
        this.activity.onCartChanged((Set) obj);
    }
}
