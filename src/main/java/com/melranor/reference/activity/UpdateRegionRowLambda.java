/*
 * Adapts MainDashboardActivity.updateRegionRow to LogicUtils.OnChangeRegionListener. create binds
 * the activity, text view, row and menu config, and each onChange adds the new region, so every
 * region change is drawn into the same row.
 */
package com.melranor.reference.activity;

import android.view.View;
import android.widget.TextView;

import com.melranor.client.LogicUtils;
import com.melranor.config.prototype.ILeftMenu;
import com.melranor.new_api.models.Region;


/**
 * Region-change listener that forwards to the activity's updateRegionRow, along with the
 * text view, row and menu config captured when it was created.
 */
final class UpdateRegionRowLambda implements LogicUtils.OnChangeRegionListener {
    private final MainDashboardActivity activity;
    private final TextView textView;
    private final View row;
    private final ILeftMenu menu;

    private UpdateRegionRowLambda(MainDashboardActivity mainDashboardActivity, TextView textView, View row, ILeftMenu iLeftMenu) {
        this.activity = mainDashboardActivity;
        this.textView = textView;
        this.row = row;
        this.menu = iLeftMenu;
    }

    /**
     * Every call makes a new listener object, so listeners built for the same row are distinct
     * instances.
     */
    public static LogicUtils.OnChangeRegionListener create(MainDashboardActivity mainDashboardActivity, TextView textView, View row, ILeftMenu iLeftMenu) {
        return new UpdateRegionRowLambda(mainDashboardActivity, textView, row, iLeftMenu);
    }

    @Override
    public void onChange(Object obj) {
        // The untyped argument is cast to Region, so any other type fails with ClassCastException
        // before the activity is reached. A null passes the cast unchanged.
        this.activity.updateRegionRow(this.textView, this.row, this.menu, (Region) obj);
    }
}
