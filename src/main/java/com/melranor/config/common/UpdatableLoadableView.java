/*
 * Receives changing data; each update call replaces what was shown before.
 */
package com.melranor.config.common;

/**
 * A view whose data may change while it is shown; every new value comes through update.
 */
public interface UpdatableLoadableView<T> {
    void update(T data);
}
