package com.melranor.reference.activity;

import android.view.View;
import android.widget.TextView;

import com.melranor.client.LogicUtils;
import com.melranor.config.prototype.ILeftMenu;
import com.melranor.new_api.models.Region;


/**
 * Region-change listener that forwards to the activity's left-menu styling handler, along with the
 * text view, view and menu config captured when it was created.
 */
final class MainDashboardActivity$$Lambda$36 implements LogicUtils.OnChangeRegionListener {
    private final MainDashboardActivity arg$1;
    private final TextView arg$2;
    private final View arg$3;
    private final ILeftMenu arg$4;

    private MainDashboardActivity$$Lambda$36(MainDashboardActivity mainDashboardActivity, TextView textView, View view, ILeftMenu iLeftMenu) {
        this.arg$1 = mainDashboardActivity;
        this.arg$2 = textView;
        this.arg$3 = view;
        this.arg$4 = iLeftMenu;
    }

    private static LogicUtils.OnChangeRegionListener get$Lambda(MainDashboardActivity mainDashboardActivity, TextView textView, View view, ILeftMenu iLeftMenu) {
        return new MainDashboardActivity$$Lambda$36(mainDashboardActivity, textView, view, iLeftMenu);
    }

    public static LogicUtils.OnChangeRegionListener lambdaFactory$(MainDashboardActivity mainDashboardActivity, TextView textView, View view, ILeftMenu iLeftMenu) {
        return new MainDashboardActivity$$Lambda$36(mainDashboardActivity, textView, view, iLeftMenu);
    }

    @Override
    public void onChange(Object obj) {
        // The untyped argument is cast to Region, so any other type fails with ClassCastException
        // before the activity is reached. A null passes the cast unchanged.
        this.arg$1._lambda$setUpLeftMenuStyle$24(this.arg$2, this.arg$3, this.arg$4, (Region) obj);
    }
}
