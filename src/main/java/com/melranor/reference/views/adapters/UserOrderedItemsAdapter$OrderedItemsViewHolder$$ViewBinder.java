package com.melranor.reference.views.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.R;
import com.melranor.reference.views.WebImageView;

public class UserOrderedItemsAdapter$OrderedItemsViewHolder$$ViewBinder<T extends UserOrderedItemsAdapter.OrderedItemsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.orderedItemCard, "field 'cardView'");
        target.cardView = (CardView) finder.castView(view, R.id.orderedItemCard, "field 'cardView'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.cost, "field 'cost'");
        target.cost = (TextView) finder.castView(view, R.id.cost, "field 'cost'");
        view = (View) finder.findRequiredView(source, R.id.itemsCounter, "field 'itemsCounter'");
        target.itemsCounter = (TextView) finder.castView(view, R.id.itemsCounter, "field 'itemsCounter'");
        // The layout's icon view must be a WebImageView, because the adapter calls setUrl on it
        // and castView rejects other types.
        view = (View) finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = (WebImageView) finder.castView(view, R.id.icon, "field 'icon'");
    }

    /**
     * Only drops the references; the views themselves are untouched.
     */
    @Override
    public void unbind(final T target) {
        target.cardView = null;
        target.title = null;
        target.cost = null;
        target.itemsCounter = null;
        target.icon = null;
    }
}
