/*
 * Lets a view close, either at once or after a titled alert.
 */
package com.melranor.reference.view;

public interface CanExit
{
    void exit();

    void exitViewAlert(String title, String message);
}
