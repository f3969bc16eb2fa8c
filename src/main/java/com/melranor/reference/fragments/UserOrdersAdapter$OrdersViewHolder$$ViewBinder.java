/*
 * Binds an OrdersViewHolder's five views by looking each one up by its id in the given source and
 * casting it into the holder's matching field, and clears those fields again on unbind.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class UserOrdersAdapter$OrdersViewHolder$$ViewBinder<T extends UserOrdersAdapter.OrdersViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout without any one of the five ids makes binding
     * fail with the quoted field name in the message instead of leaving that field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cabinet_order_card, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.cabinet_order_card, "field 'cardView'");
        view = finder.findRequiredView(source, R.id.cabinet_order_id, "field 'idText'");
        target.idText = finder.castView(view, R.id.cabinet_order_id, "field 'idText'");
        view = finder.findRequiredView(source, R.id.cabinet_order_status, "field 'statusText'");
        target.statusText = finder.castView(view, R.id.cabinet_order_status, "field 'statusText'");
        view = finder.findRequiredView(source, R.id.cabinet_order_total_cost, "field 'costText'");
        target.costText = finder.castView(view, R.id.cabinet_order_total_cost, "field 'costText'");
        view = finder.findRequiredView(source, R.id.cabinet_order_delivery, "field 'deliveryText'");
        target.deliveryText = finder.castView(view, R.id.cabinet_order_delivery, "field 'deliveryText'");
    }

    /**
     * Drops all five view references so the holder no longer keeps the views.
     */
    @Override public void unbind(T target) {
        target.cardView = null;
        target.idText = null;
        target.statusText = null;
        target.costText = null;
        target.deliveryText = null;
    }
}
