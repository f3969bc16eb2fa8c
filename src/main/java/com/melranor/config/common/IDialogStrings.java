/*
 * Supplies a dialog's title, message, and ok and cancel labels.
 */
package com.melranor.config.common;

public interface IDialogStrings {
    String title();

    String message();

    String ok();

    String cancel();
}
