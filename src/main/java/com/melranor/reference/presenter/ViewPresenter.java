package com.melranor.reference.presenter;

/**
 * Marker of the presenters that drive one view.
 */
public interface ViewPresenter {
}
