/*
 * A star rating view that can show a value or hide the row.
 */
package com.melranor.reference.view;

/**
 * A rating shown as a row of stars.
 */
public interface IRatingBar {
    void setValue(int value);

    void setInvisible();
}
