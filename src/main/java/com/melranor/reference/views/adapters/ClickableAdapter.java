/*
 * A base RecyclerView adapter that sends taps on each holder's click area to the subclass's
 * onItemClick, along with the bound item and its position. On bind, the item and position are
 * stored as a tag on clickArea, and one shared listener reads that tag back when a tap comes in.
 */
package com.melranor.reference.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melranor.reference.R;

public abstract class ClickableAdapter<VH extends ClickableHolder, ITEM> extends RecyclerView.Adapter<VH> {

    protected final View.OnClickListener listener = v -> {
        //noinspection unchecked
        @SuppressWarnings("unchecked")
        IndexedItem<ITEM> pair = (IndexedItem<ITEM>) v.getTag(R.id.AbstractTag);
        if (pair != null) {
            onItemClick(pair.item, pair.position);
        }
    };

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position saved in the tag is the one at bind time, so it goes stale if rows move
        // without being rebound.
        holder.clickArea.setTag(R.id.AbstractTag, new IndexedItem<>(getItem(position), position));
        holder.clickArea.setOnClickListener(listener);
    }

    protected abstract void onItemClick(ITEM item, int position);

    protected abstract ITEM getItem(int i);

    public static class IndexedItem<T> {
        final T item;
        final int position;

        public IndexedItem(T item, int position) {
            this.item = item;
            this.position = position;
        }
    }
}
