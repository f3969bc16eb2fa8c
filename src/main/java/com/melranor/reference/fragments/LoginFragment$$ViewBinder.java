/*
 * Connects LoginFragment to its inflated layout: bind looks up each view by id, casts it into the
 * email, password and login-button fields, and attaches a click handler on the register button
 * that calls goToRegistrationFragment. unbind clears the three view fields again, so the fields
 * are only usable between a bind and the following unbind.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these ids stops binding.
    view = finder.findRequiredView(source, com.melranor.reference.R.id.fragment_login_email, "field 'loginView'");
    target.loginView = finder.castView(view, com.melranor.reference.R.id.fragment_login_email, "field 'loginView'");
    view = finder.findRequiredView(source, com.melranor.reference.R.id.fragment_login_password, "field 'passWordView'");
    target.passWordView = finder.castView(view, com.melranor.reference.R.id.fragment_login_password, "field 'passWordView'");
    view = finder.findRequiredView(source, com.melranor.reference.R.id.fragment_login_button_login, "field 'loginButton'");
    target.loginButton = finder.castView(view, com.melranor.reference.R.id.fragment_login_button_login, "field 'loginButton'");
    view = finder.findRequiredView(source, com.melranor.reference.R.id.fragment_login_button_register, "method 'goToRegistrationFragment'");
    // The debouncing listener swallows clicks that arrive in rapid succession, so quick repeated
    // taps do not each open the registration screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToRegistrationFragment(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.loginView = null;
    target.passWordView = null;
    target.loginButton = null;
  }
}
