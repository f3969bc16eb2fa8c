/*
 * Fills the fields of a HolderIconTextUnderText from an inflated layout by looking each one up by
 * view id. bind must run before the holder uses its fields, and unbind clears them again.
 */
package com.melranor.reference.views;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class HolderIconTextUnderText$$ViewBinder<T extends HolderIconTextUnderText> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of the five ids fails here instead of leaving
   * a null field; the quoted field name appears in that failure.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.under_title, "field 'underText'");
    target.underText = finder.castView(view, R.id.under_title, "field 'underText'");
    view = finder.findRequiredView(source, R.id.icon, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.icon, "field 'imageView'");
    // The click area and deliver fields keep the plain View, so no cast is done for them.
    view = finder.findRequiredView(source, R.id.view_icon_text_underText, "field 'clickArea'");
    target.clickArea = view;
    view = finder.findRequiredView(source, R.id.deliver, "field 'deliver'");
    target.deliver = view;
  }

  /**
   * Nulling every field drops the holder's references to the views once they are no longer used.
   */
  @Override public void unbind(T target) {
    target.textView = null;
    target.underText = null;
    target.imageView = null;
    target.clickArea = null;
    target.deliver = null;
  }
}
