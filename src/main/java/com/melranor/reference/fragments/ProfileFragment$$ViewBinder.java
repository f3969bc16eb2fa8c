/*
 * Connects ProfileFragment to its layout: each view is looked up by resource id in the given
 * source, cast to the type of the field it fills, and the orders and log-out buttons get click
 * listeners that call back into the fragment. bind must run before the fragment reads these
 * fields, and unbind clears them afterwards. The description string passed with each lookup names
 * the field or method in the error ButterKnife raises when a required view is absent.
 */
package com.melranor.reference.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melranor.reference.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // loadBar is declared as a plain View, so the looked-up view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.cabinet_profile_spinner, "field 'loadBar'");
    target.loadBar = view;
    view = finder.findRequiredView(source, R.id.cabinet_user_data_container, "field 'profileLayout'");
    target.profileLayout = finder.castView(view, R.id.cabinet_user_data_container, "field 'profileLayout'");
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.cabinet_show_orders_btn, "field 'showOrdersBtn' and method 'showUserOrders'");
    target.showOrdersBtn = finder.castView(view, R.id.cabinet_show_orders_btn, "field 'showOrdersBtn'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // opens the orders screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showUserOrders();
      }
    });
    view = finder.findRequiredView(source, R.id.cabinet_profile_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.cabinet_profile_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.cabinet_profile_email, "field 'userEmail'");
    target.userEmail = finder.castView(view, R.id.cabinet_profile_email, "field 'userEmail'");
    view = finder.findRequiredView(source, R.id.cabinet_profile_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.cabinet_profile_phone, "field 'userPhone'");
    // The log-out button is bound only for its click, so no field is assigned.
    view = finder.findRequiredView(source, R.id.cabinet_log_out_btn, "method 'logOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logOut();
      }
    });
  }

  /**
   * Only the six fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.loadBar = null;
    target.profileLayout = null;
    target.showOrdersBtn = null;
    target.userName = null;
    target.userEmail = null;
    target.userPhone = null;
  }
}
