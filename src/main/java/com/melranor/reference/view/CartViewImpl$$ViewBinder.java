/*
 * Binds the cart fragment's view fields to views found by resource id under a source, and clears
 * them again. bind looks up each id with findRequiredView, casts it to the field's type, and
 * stores it on the target. The purchase button also gets a click listener that calls goToCart.
 * unbind nulls the same seven fields, so the fields hold views only between the two calls.
 */
package com.melranor.reference.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melranor.reference.R;

public class CartViewImpl$$ViewBinder<T extends CartViewImpl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field that needs this id, so a missing view can be reported
    // against it.
    view = finder.findRequiredView(source, R.id.hintText, "field 'hint'");
    target.hint = finder.castView(view, R.id.hintText, "field 'hint'");
    view = finder.findRequiredView(source, R.id.fragment_cart_view_items, "field 'items'");
    target.items = finder.castView(view, R.id.fragment_cart_view_items, "field 'items'");
    view = finder.findRequiredView(source, R.id.checkoutFooter, "field 'checkoutFooter'");
    // checkoutFooter is declared as a plain View, so no cast is needed.
    target.checkoutFooter = view;
    view = finder.findRequiredView(source, R.id.fragment_cart_count, "field 'count'");
    target.count = finder.castView(view, R.id.fragment_cart_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.fragment_cart_total_cost, "field 'totalCost'");
    target.totalCost = finder.castView(view, R.id.fragment_cart_total_cost, "field 'totalCost'");
    // The one view found here serves both the button field and the goToCart click below.
    view = finder.findRequiredView(source, R.id.fragment_cart_purchase, "field 'cartPurchaseBtn' and method 'goToCart'");
    target.cartPurchaseBtn = finder.castView(view, R.id.fragment_cart_purchase, "field 'cartPurchaseBtn'");
    // The debouncing listener drops a click that comes right after another, so one tap opens
    // checkout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToCart(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.min_order_price_view, "field 'minOrderPriceView'");
    target.minOrderPriceView = finder.castView(view, R.id.min_order_price_view, "field 'minOrderPriceView'");
  }

  @Override public void unbind(T target) {
    // Only fields are cleared; the listener set in bind stays on the view.
    target.hint = null;
    target.items = null;
    target.checkoutFooter = null;
    target.count = null;
    target.totalCost = null;
    target.cartPurchaseBtn = null;
    target.minOrderPriceView = null;
  }
}
