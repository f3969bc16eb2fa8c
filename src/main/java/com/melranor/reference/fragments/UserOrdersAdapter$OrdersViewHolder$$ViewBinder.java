package com.melranor.reference.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.R;

/**
 * Fills the OrdersViewHolder fields from its card view. ButterKnife.bind in the holder constructor
 * leads here.
 */
public class UserOrdersAdapter$OrdersViewHolder$$ViewBinder<T extends UserOrdersAdapter.OrdersViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent, so every id below must exist in the card
        // layout. castView then checks the view's type.
        view = (View) finder.findRequiredView(source, R.id.cabinet_order_card, "field 'cardView'");
        target.cardView = (CardView) finder.castView(view, R.id.cabinet_order_card, "field 'cardView'");
        view = (View) finder.findRequiredView(source, R.id.cabinet_order_id, "field 'idText'");
        target.idText = (TextView) finder.castView(view, R.id.cabinet_order_id, "field 'idText'");
        view = (View) finder.findRequiredView(source, R.id.cabinet_order_status, "field 'statusText'");
        target.statusText = (TextView) finder.castView(view, R.id.cabinet_order_status, "field 'statusText'");
        view = (View) finder.findRequiredView(source, R.id.cabinet_order_total_cost, "field 'costText'");
        target.costText = (TextView) finder.castView(view, R.id.cabinet_order_total_cost, "field 'costText'");
        view = (View) finder.findRequiredView(source, R.id.cabinet_order_delivery, "field 'deliveryText'");
        target.deliveryText = (TextView) finder.castView(view, R.id.cabinet_order_delivery, "field 'deliveryText'");
    }

    /**
     * Clears every field that bind set, so the holder keeps no view references after unbinding.
     */
    @Override public void unbind(T target) {
        target.cardView = null;
        target.idText = null;
        target.statusText = null;
        target.costText = null;
        target.deliveryText = null;
    }
}
