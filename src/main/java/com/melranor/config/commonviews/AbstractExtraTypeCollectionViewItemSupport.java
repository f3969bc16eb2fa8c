/*
 * Bundles the card handling of one item type for a RecyclerView adapter. createViewHolder asks the
 * ViewCreator for a card built with the parent's context and wraps it through the Binder, and
 * bindViewHolder hands a holder and its item to the same Binder. CollectionBlockView's adapter
 * calls these two methods for every card.
 */
package com.melranor.config.commonviews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Everything a collection adapter needs for one item type: how to inflate its card and how to bind
 * an item to the card's holder.
 */
public class AbstractExtraTypeCollectionViewItemSupport<ITEM, VH extends RecyclerView.ViewHolder> {

    public interface ViewCreator {
        View createView(Context context, ViewGroup parent);
    }

    public interface Binder<ITEM, VH extends RecyclerView.ViewHolder> {
        void configureVH(VH holder, ITEM item);

        /**
         * Called once for each new card, before any configureVH on that holder.
         */
        VH create(View view);
    }

    private final Binder<ITEM, VH> binder;
    private final ViewCreator creator;

    public AbstractExtraTypeCollectionViewItemSupport(Binder<ITEM, VH> binder, ViewCreator creator) {
        this.binder = binder;
        this.creator = creator;
    }

    public VH createViewHolder(ViewGroup parent) {
        return binder.create(creator.createView(parent.getContext(), parent));
    }

    public void bindViewHolder(VH holder, ITEM item) {
        binder.configureVH(holder, item);
    }
}
