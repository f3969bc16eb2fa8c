/*
 * Pairs with UpdatableLoadableView: each value the observable emits is meant for one update call.
 */
package com.melranor.config.common;

import rx.Observable;

/**
 * Emits the current data of a view, then again on every change. Unsubscribing stops the updates.
 * The observable is not scheduled; the subscriber observes it on the main thread.
 */
public interface UpdatesProvider<T> {
    Observable<T> updates();
}
