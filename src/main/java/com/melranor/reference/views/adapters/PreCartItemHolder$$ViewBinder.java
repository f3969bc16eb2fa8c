/*
 * Fills the six view fields of a pre-cart item holder from a source view and clears them on
 * unbind. For each id, bind looks the view up with findRequiredView, which fails with the quoted
 * field description if the view is missing. Every field except remove is cast to its declared
 * type.
 */
package com.melranor.reference.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class PreCartItemHolder$$ViewBinder<T extends PreCartItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_precart_item_title, "field 'title'");
        target.title = finder.castView(view, R.id.fragment_precart_item_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.fragment_precart_item_cost, "field 'cost'");
        target.cost = finder.castView(view, R.id.fragment_precart_item_cost, "field 'cost'");
        view = finder.findRequiredView(source, R.id.fragment_precart_item_count, "field 'count'");
        target.count = finder.castView(view, R.id.fragment_precart_item_count, "field 'count'");
        // The add button is cast to TextView because that is how the holder declares the add
        // field.
        view = finder.findRequiredView(source, R.id.fragment_precart_add_button, "field 'add'");
        target.add = finder.castView(view, R.id.fragment_precart_add_button, "field 'add'");
        view = finder.findRequiredView(source, R.id.fragment_precart_remove_button, "field 'remove'");
        // remove is declared as a plain View, so the found view is assigned without castView.
        target.remove = view;
        view = finder.findRequiredView(source, R.id.fragment_precart_item_total_cost, "field 'totalCost'");
        target.totalCost = finder.castView(view, R.id.fragment_precart_item_total_cost, "field 'totalCost'");
    }

    @Override
    public void unbind(final T target) {
        // unbind clears each field that bind set, so the holder no longer refers to the views.
        target.title = null;
        target.cost = null;
        target.count = null;
        target.add = null;
        target.remove = null;
        target.totalCost = null;
    }
}
