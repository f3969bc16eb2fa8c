/*
 * Subscriber action at the end of the search stream in RegionSearchDialog. Every received region
 * list is passed, with the bound regions, titles and adapter, to showFoundRegions, which rewrites
 * both lists and refreshes the adapter.
 */
package com.melranor.reference.activity;

import android.widget.ArrayAdapter;

import java.util.List;

import rx.functions.Action1;

/**
 * Action that hands each received list to the static handler together with the two lists and
 * adapter captured at creation. Those references are passed as is, so the handler's changes are
 * seen by anyone else holding them.
 */
final class ShowFoundRegionsLambda implements Action1 {
    private final List regions;
    private final List titles;
    private final ArrayAdapter adapter;

    private ShowFoundRegionsLambda(List regions, List titles, ArrayAdapter adapter) {
        this.regions = regions;
        this.titles = titles;
        this.adapter = adapter;
    }

    public static Action1 create(List regions, List titles, ArrayAdapter adapter) {
        return new ShowFoundRegionsLambda(regions, titles, adapter);
    }

    @Override
    public void call(Object obj) {
        // A non-List item fails this cast.
        RegionSearchDialog.showFoundRegions(this.regions, this.titles, this.adapter, (List) obj);
    }
}
