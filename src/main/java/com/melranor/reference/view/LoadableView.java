/*
 * Lets a screen toggle its progress indicator and its content independently.
 */
package com.melranor.reference.view;

public interface LoadableView {
    void showProgress(boolean show);

    void showContent(boolean show);
}
