/*
 * Pairs an item of any type with a count of how many of it there are.
 */
package com.melranor.reference.view;

public interface ICartItem<T> {
    int count();

    T item();
}
