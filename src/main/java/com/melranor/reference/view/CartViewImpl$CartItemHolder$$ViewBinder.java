/*
 * Binds the eight views of one cart row to the fields of CartItemHolder, and clears them again.
 * ButterKnife.bind in the holder's constructor runs this bind with the row view as the source.
 * bind finds each id with findRequiredView and casts it to the field's declared type. No listeners
 * are attached here, because the adapter sets the row's clicks on each bind. unbind nulls the same
 * eight fields.
 */
package com.melranor.reference.view;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class CartViewImpl$CartItemHolder$$ViewBinder<T extends CartViewImpl.CartItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_cart_item_icon, "field 'icon'");
    // castView gives the icon its custom web image view type, so the holder can call setUrl on it.
    target.icon = finder.castView(view, R.id.fragment_cart_item_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.fragment_cart_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.fragment_cart_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.fragment_cart_item_cost, "field 'costPerItem'");
    target.costPerItem = finder.castView(view, R.id.fragment_cart_item_cost, "field 'costPerItem'");
    // The remove button goes into minus and the add button into plus, both typed as TextView.
    view = finder.findRequiredView(source, R.id.fragment_cart_remove_button, "field 'minus'");
    target.minus = finder.castView(view, R.id.fragment_cart_remove_button, "field 'minus'");
    view = finder.findRequiredView(source, R.id.fragment_cart_add_button, "field 'plus'");
    target.plus = finder.castView(view, R.id.fragment_cart_add_button, "field 'plus'");
    view = finder.findRequiredView(source, R.id.fragment_cart_item_count, "field 'count'");
    target.count = finder.castView(view, R.id.fragment_cart_item_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.fragment_cart_item_total_cost, "field 'totalCost'");
    target.totalCost = finder.castView(view, R.id.fragment_cart_item_total_cost, "field 'totalCost'");
    // delete is an ImageView, which the holder's constructor tints right after binding.
    view = finder.findRequiredView(source, R.id.fragment_cart_delete_button, "field 'delete'");
    target.delete = finder.castView(view, R.id.fragment_cart_delete_button, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.title = null;
    target.costPerItem = null;
    target.minus = null;
    target.plus = null;
    target.count = null;
    target.totalCost = null;
    target.delete = null;
  }
}
