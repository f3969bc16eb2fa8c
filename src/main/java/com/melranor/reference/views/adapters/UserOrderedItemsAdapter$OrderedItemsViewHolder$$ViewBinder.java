/*
 * Fills the five view fields of an ordered-item holder, from the card itself to its icon, and
 * clears them on unbind. bind finds each id in source with findRequiredView, which fails with the
 * quoted field description if the view is absent, and then casts the view to the field's declared
 * type.
 */
package com.melranor.reference.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class UserOrderedItemsAdapter$OrderedItemsViewHolder$$ViewBinder<T extends UserOrderedItemsAdapter.OrderedItemsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.orderedItemCard, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.orderedItemCard, "field 'cardView'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
        target.cost = finder.castView(view, R.id.cost, "field 'cost'");
        view = finder.findRequiredView(source, R.id.itemsCounter, "field 'itemsCounter'");
        target.itemsCounter = finder.castView(view, R.id.itemsCounter, "field 'itemsCounter'");
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    }

    @Override
    public void unbind(final T target) {
        // Each field set in bind is nulled here, so the holder drops its view references.
        target.cardView = null;
        target.title = null;
        target.cost = null;
        target.itemsCounter = null;
        target.icon = null;
    }
}
