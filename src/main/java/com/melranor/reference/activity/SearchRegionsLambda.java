/*
 * Func1 for the switchMap in RegionSearchDialog: each search text becomes the Observable that
 * searchRegions builds for it, so switchMap can drop the older search.
 */
package com.melranor.reference.activity;


import rx.functions.Func1;

/**
 * Shared stateless mapper passing a String to RegionSearchDialog.searchRegions. One
 * instance suffices.
 */
final class SearchRegionsLambda implements Func1 {
    private static final SearchRegionsLambda instance = new SearchRegionsLambda();

    private SearchRegionsLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RegionSearchDialog.searchRegions((String) obj);
    }
}
