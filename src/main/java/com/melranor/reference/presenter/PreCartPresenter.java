/*
 * Declares callbacks for view creation, add and remove button clicks, a title, and aborting or
 * allowing loading.
 */
package com.melranor.reference.presenter;

import android.view.View;

public interface PreCartPresenter {

    public void viewCreated();

    public void onAddButtonClick(View view);

    public void onRemoveButtonClick(View view);

    public String title();

    public void abortLoad();

    void mayLoad();
}
