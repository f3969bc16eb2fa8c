package com.melranor.reference.activity;


import rx.functions.Func1;

/**
 * Shared stateless mapper passing a String to the enclosing subscriber's static handler. One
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
        return RegionSearchDialog._lambda$call$0((String) obj);
    }
}
