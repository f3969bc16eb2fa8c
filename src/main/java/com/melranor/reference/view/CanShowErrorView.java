/*
 * Lets a view show an error with descriptive texts and two actions, cancel and reload, each with
 * its own DialogInterface listener.
 */
package com.melranor.reference.view;

import android.content.DialogInterface;

public interface CanShowErrorView
{
    void showError(String errorText, String buttonDescrText, String spinnerDescrText,
                          DialogInterface.OnClickListener cancelListener,
                          String reloadButtonText, DialogInterface.OnClickListener reloadListener);
}
