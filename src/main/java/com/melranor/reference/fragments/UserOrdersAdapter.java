/*
 * Shows a list of orders as cards, each giving the id, the status, a labelled total cost and a
 * labelled delivery type. RecyclerView inflates one card layout per holder, ButterKnife binds that
 * card's views into the holder's fields, and onBindViewHolder fills them from the order at that
 * position. Tapping a card wraps that order's items in a serializable holder and opens the
 * ordered-items fragment with them. The adapter keeps the list it is given, so its owner can
 * change that list and then notify the adapter.
 */
package com.melranor.reference.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melranor.cabinet_api.models.response.CabinetItemsWrapper;
import com.melranor.cabinet_api.models.response.CabinetOrdersResponse;
import com.melranor.client.models.ShopItemCounted;
import com.melranor.config.common.ConfigUtils;
import com.melranor.reference.R;
import com.melranor.reference.utils.FragmentUtils;

import java.util.List;

public class UserOrdersAdapter extends RecyclerView.Adapter<UserOrdersAdapter.OrdersViewHolder> {

    Activity activity;

    List<CabinetOrdersResponse> ordersList;

    public static class OrdersViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cabinet_order_card)
        CardView cardView;
        @Bind(R.id.cabinet_order_id)
        TextView idText;
        @Bind(R.id.cabinet_order_status)
        TextView statusText;
        @Bind(R.id.cabinet_order_total_cost)
        TextView costText;
        @Bind(R.id.cabinet_order_delivery)
        TextView deliveryText;

        OrdersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so the item count and the bindings follow
     * later changes the caller makes to that list.
     */
    UserOrdersAdapter(Activity activity, List<CabinetOrdersResponse> ordersList) {
        this.ordersList = ordersList;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return ordersList.size();
    }

    @Override
    public OrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cabinet_order_card, parent, false);
        return new OrdersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OrdersViewHolder holder, int position) {
        holder.idText.setText(ordersList.get(position).getId());
        holder.statusText.setText(ordersList.get(position).getStatus());
        holder.costText.setText(activity.getString(R.string.cost).concat(ConfigUtils.formatCurrency(ordersList.get(position).getTotalCost())));
        holder.deliveryText.setText(activity.getString(R.string.delivery).concat(ordersList.get(position).getDeliveryType()));
        holder.cardView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            CabinetItemsWrapper<ShopItemCounted> listWrapper = new CabinetItemsWrapper<>(ordersList.get(position).getItems());
            bundle.putSerializable("orderedItemsList",listWrapper);
            // The activity must be a FragmentActivity, or this cast fails when a card is tapped;
            // the items are passed under the key orderedItemsList.
            FragmentUtils.doOpenFragmentDependsOnInternetAccess((FragmentActivity) activity, UserOrderedItemsFragment.class, true, bundle);
        });
    }
}
