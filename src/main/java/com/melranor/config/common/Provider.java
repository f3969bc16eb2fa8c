/*
 * Supplies a value on demand through one blocking get call.
 */
package com.melranor.config.common;

/**
 * A synchronous source of a view's data. It may block (network), so callers run it off the main
 * thread.
 */
public interface Provider<T> {
    T get();
}
