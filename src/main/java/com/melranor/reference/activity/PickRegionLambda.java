/*
 * Connects the region list's item clicks to RegionSearchDialog.pickRegion. create binds four
 * things: the dialog object, the subscriber that receives the pick, the live region list that
 * mirrors the visible rows, and the AlertDialog to close. onItemClick adds the tapped position and
 * id.
 */
package com.melranor.reference.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import rx.Subscriber;

/**
 * Item-click listener that forwards each tap to RegionSearchDialog.pickRegion. The position and id
 * go with it, along with the subscriber, regions and dialog captured at creation. All four are
 * fixed for this listener, so every tap reaches the same subscriber and the same dialog.
 */
final class PickRegionLambda implements AdapterView.OnItemClickListener {
    private final RegionSearchDialog regionSearchDialog;
    private final Subscriber subscriber;
    /**
     * The same list that the search results refill, so a tap reads whichever regions are shown at
     * that moment.
     */
    private final List regions;
    private final AlertDialog dialog;

    private PickRegionLambda(RegionSearchDialog regionSearchDialog, Subscriber subscriber, List regions, AlertDialog alertDialog) {
        this.regionSearchDialog = regionSearchDialog;
        this.subscriber = subscriber;
        this.regions = regions;
        this.dialog = alertDialog;
    }

    public static AdapterView.OnItemClickListener create(RegionSearchDialog regionSearchDialog, Subscriber subscriber, List regions, AlertDialog alertDialog) {
        return new PickRegionLambda(regionSearchDialog, subscriber, regions, alertDialog);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // pickRegion ignores a position beyond the current list, so such a tap emits nothing.
        this.regionSearchDialog.pickRegion(this.subscriber, this.regions, this.dialog, adapterView, view, position, id);
    }
}
