/*
 * Finds the registration button and the progress bar in the source view by id and stores them in
 * the fragment's fields. Unbind sets both fields back to null, so the fragment keeps no reference
 * to those views after unbinding.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class RegistrationFragment$$ViewBinder<T extends com.melranor.reference.fragments.RegistrationFragment>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the failure names the field description
    // passed here.
    view = finder.findRequiredView(source, R.id.fragment_registration_button, "field 'registerButton'");
    target.registerButton = view;
    view = finder.findRequiredView(source, R.id.registration_progress_bar, "field 'loadBar'");
    target.loadBar = view;
  }

  @Override
  public void unbind(final T target) {
    target.registerButton = null;
    target.loadBar = null;
  }
}
