/*
 * Receives a single value through showData; ImagesPagerView is one such view.
 */
package com.melranor.config.common;

/**
 * A view that shows data loaded once from a Provider.
 */
public interface LoadableView<T> {
    void showData(T data);
}
