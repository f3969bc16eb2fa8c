/*
 * A vertical block that inflates block_collection into itself, shows the given title only when it
 * is not empty, and lists the items in a horizontal RecyclerView. ItemsAdapter copies each update
 * into its own list, builds and binds cards through the supplied
 * AbstractExtraTypeCollectionViewItemSupport, and reports taps to onItemClick. The model is only
 * stored, for getModel.
 */
package com.melranor.config.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.function.Consumer;
import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.common.UpdatableLoadableView;
import com.melranor.config.commonviews.AbstractExtraTypeCollectionViewItemSupport;
import com.melranor6739.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A catalog_items block: an optional title over a horizontal row of cards.
 */
public class CollectionBlockView<ITEM> extends LinearLayout implements UpdatableLoadableView<List<ITEM>> {
    private final CollectionViewModel model;
    /**
     * Typed with a wildcard because the holder type VH is known only inside the generic
     * constructor, and nothing else here needs it.
     */
    private final ItemsAdapter<ITEM, ?> adapter;

    public <VH extends RecyclerView.ViewHolder> CollectionBlockView(Context context,
                                                                    CollectionViewModel model,
                                                                    String title,
                                                                    AbstractExtraTypeCollectionViewItemSupport<ITEM, VH> support,
                                                                    Consumer<ITEM> onItemClick) {
        super(context);
        this.model = model;
        setOrientation(VERTICAL);
        // Attaching the layout to this view makes its children direct children, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.block_collection, this, true);
        TextView titleView = (TextView) findViewById(R.id.block_collection_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        RecyclerView list = (RecyclerView) findViewById(R.id.block_collection_list);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ItemsAdapter<ITEM, VH> itemsAdapter = new ItemsAdapter<>(support, onItemClick);
        list.setAdapter(itemsAdapter);
        adapter = itemsAdapter;
    }

    public CollectionViewModel getModel() {
        return model;
    }

    /**
     * An empty list hides the block.
     */
    @Override
    public void update(List<ITEM> data) {
        adapter.setItems(data);
        // For example, three items make the block visible, while null or an empty list leaves zero
        // items and hides the whole block, title included.
        setVisibility(adapter.getItemCount() == 0 ? GONE : VISIBLE);
    }

    private static class ItemsAdapter<ITEM, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        private final List<ITEM> items = new ArrayList<>();
        private final AbstractExtraTypeCollectionViewItemSupport<ITEM, VH> support;
        private final Consumer<ITEM> onItemClick;

        ItemsAdapter(AbstractExtraTypeCollectionViewItemSupport<ITEM, VH> support, Consumer<ITEM> onItemClick) {
            this.support = support;
            this.onItemClick = onItemClick;
        }

        void setItems(List<ITEM> data) {
            items.clear();
            // The items are copied, so later changes to the caller's list have no effect until the
            // next update; null simply leaves the list empty.
            if (data != null)
                items.addAll(data);
            // Every visible card is rebound, because the old and new lists are not compared.
            notifyDataSetChanged();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return support.createViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            ITEM item = items.get(position);
            support.bindViewHolder(holder, item);
            // Set after binding, on every bind, so a recycled holder always reports its current
            // item. It also replaces any click listener the binder put on itemView.
            holder.itemView.setOnClickListener(v -> onItemClick.accept(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
