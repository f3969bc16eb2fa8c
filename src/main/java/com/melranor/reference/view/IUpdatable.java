/*
 * A screen that can be told to refresh its content.
 */
package com.melranor.reference.view;

/**
 * A screen that reloads its data when asked (e.g. after the region changed).
 */
public interface IUpdatable {
    void makeUpdate();
}
