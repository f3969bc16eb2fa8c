/*
 * Shows a read-only list of ordered shop items as cards with cost, title, count and icon, and
 * handles no clicks. Each row reads one ShopItemCounted at its position, and formats the item's
 * cost with ConfigUtils.formatCurrency. The holder's fields are filled when it is created.
 */
package com.melranor.reference.views.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melranor.client.models.ShopItemCounted;
import com.melranor.config.common.ConfigUtils;
import com.melranor.reference.R;
import com.melranor.reference.views.WebImageView;

import java.util.List;

public class UserOrderedItemsAdapter extends RecyclerView.Adapter<UserOrderedItemsAdapter.OrderedItemsViewHolder> {
    List<ShopItemCounted> orderedItemsList;

    public UserOrderedItemsAdapter(List<ShopItemCounted> orderedItems) {
        // The list is kept as given, so the adapter shows whatever that list holds when rows are
        // bound or counted.
        this.orderedItemsList = orderedItems;
    }

    @Override
    public int getItemCount() {
        return orderedItemsList.size();
    }

    @Override
    public OrderedItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.cabinet_ordered_item_card, parent, false);
        return new OrderedItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderedItemsViewHolder holder, int position) {
        holder.cost.setText(ConfigUtils.formatCurrency(orderedItemsList.get(position).getShopItem().cost));
        holder.title.setText(orderedItemsList.get(position).getShopItem().title);
        // The count is followed by a fixed suffix, so a count of 3 shows as "3 шт.".
        holder.itemsCounter.setText(String.valueOf(orderedItemsList.get(position).getItemsCount()).concat(" шт."));
        // The icon is loaded from the item's default icon URL.
        holder.icon.setUrl(orderedItemsList.get(position).getShopItem().icon.defaultIcon);
    }

    public static class OrderedItemsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.orderedItemCard)
        CardView cardView;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.cost)
        TextView cost;
        @Bind(R.id.itemsCounter)
        TextView itemsCounter;
        @Bind(R.id.icon)
        WebImageView icon;

        /**
         * Binding in the constructor means every field is set before the holder is first bound.
         */
        OrderedItemsViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
