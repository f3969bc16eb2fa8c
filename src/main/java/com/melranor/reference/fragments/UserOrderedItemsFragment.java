/*
 * Shows the ordered shop items passed in through the fragment arguments as a vertical list. Each
 * time the view is created, the items are copied into a list the fragment keeps, and a fresh
 * layout manager and adapter built on that list are attached to the bound RecyclerView.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.melranor.cabinet_api.models.response.CabinetItemsWrapper;
import com.melranor.client.models.ShopItemCounted;
import com.melranor.reference.R;
import com.melranor.reference.views.adapters.UserOrderedItemsAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserOrderedItemsFragment extends InjectAbstractFragment {

    @Bind(R.id.cabinet_ordered_items_list)
    protected RecyclerView orderedItemsRecyclerView;
    LinearLayoutManager layoutManager;
    UserOrderedItemsAdapter orderedItemsAdapter;
    /**
     * Held by the fragment, so it outlives a single view; it is cleared and refilled on each view
     * creation.
     */
    List<ShopItemCounted> orderedItems = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_user_ordered_items;
    }

    @Override
    public String getTitle() {
        return getString(R.string.my_orders);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Needs arguments holding a CabinetItemsWrapper under "orderedItemsList". Missing
        // arguments fail here, and the cast to its item type is unchecked.
        // A view made again from the back stack refills the list rather than adding to it.
        orderedItems.clear();
        orderedItems.addAll(((CabinetItemsWrapper<ShopItemCounted>) bundle.get("orderedItemsList")).getItems());
        // A LinearLayoutManager made with only a context lays items out vertically.
        layoutManager = new LinearLayoutManager(getContext());
        // A new adapter is made for each view, and it is given the same list object that was
        // refilled above.
        orderedItemsAdapter = new UserOrderedItemsAdapter(orderedItems);
        orderedItemsRecyclerView.setLayoutManager(layoutManager);
        orderedItemsRecyclerView.setAdapter(orderedItemsAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
