/*
 * ButterKnife ViewBinder for UserOrdersFragment. bind finds three required views in the source
 * (the orders list, cast to its field's type, the load spinner and the empty text) and sets them
 * on the target; a missing id fails with the quoted field name. unbind sets all three back to
 * null, so the fragment keeps no views once they are gone.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class UserOrdersFragment$$ViewBinder<T extends UserOrdersFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cabinet_orders_list, "field 'ordersRecyclerView'");
        target.ordersRecyclerView = finder.castView(view, R.id.cabinet_orders_list, "field 'ordersRecyclerView'");
        view = finder.findRequiredView(source, R.id.cabinet_orders_spinner, "field 'loadSpinner'");
        target.loadSpinner = view;
        view = finder.findRequiredView(source, R.id.empty_orders_text, "field 'emptyOrdersText'");
        target.emptyOrdersText = view;
    }

    @Override
    public void unbind(T target) {
        target.ordersRecyclerView = null;
        target.loadSpinner = null;
        target.emptyOrdersText = null;
    }
}
