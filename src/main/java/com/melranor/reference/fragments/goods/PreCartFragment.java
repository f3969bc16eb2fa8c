/*
 * The cart model is injected in onCreate and the item comes from the arguments. onViewCreated
 * fills the title and unit price and wires + and - to the cart. Each click and each resume calls
 * update, which reads the quantity for the item id from the cart and redraws the count, the
 * buttons and the total. holder links the two and is null while no view exists.
 */
package com.melranor.reference.fragments.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranor.client.models.ShopItem;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.models.DataFormatter;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.views.adapters.PreCartItemHolder;

import javax.inject.Inject;

/**
 * Add-to-cart row of a product page: price, how many are in the cart, + and -, and the row total.
 * It lives inside the product page, so it does not touch the screen title.
 */
public class PreCartFragment extends Fragment {
    private static final String ARG_ITEM = "shopItem";

    @Inject
    ICartModel cartModel;

    private final DataFormatter formatter = new DataFormatter();
    private ShopItem shopItem;
    private PreCartItemHolder holder;

    public static PreCartFragment getInstance(ShopItem item) {
        PreCartFragment fragment = new PreCartFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, since every later step goes through cartModel.
        ReferenceApplication.getInstance().getInjector().inject(this);
        shopItem = (ShopItem) getArguments().getSerializable(ARG_ITEM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_precart_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Count, buttons and total are not set here; onResume calls update after this.
        holder = new PreCartItemHolder(view);
        holder.title.setText(Html.fromHtml(shopItem.title == null ? "" : shopItem.title));
        holder.cost.setText(formatter.formatCost(shopItem.cost.getCurrentCost()));
        holder.add.setOnClickListener(v -> {
            cartModel.addItem(shopItem);
            update();
        });
        holder.remove.setOnClickListener(v -> {
            // the last unit takes the line out of the cart (ShoppingCart drops a line that reaches 0)
            cartModel.removeItem(shopItem);
            update();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // the cart may have changed on another screen
        update();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null holder turns update into a no-op while no view exists.
        holder = null;
    }

    private void update() {
        if (holder == null) {
            return;
        }
        int count = cartModel.quantity(shopItem.id);
        holder.count.setText(String.valueOf(count));
        // With nothing in the cart only the add button shows, labelled from shop_add_to_cart; from
        // one unit on it reads +, and minus, count and total appear.
        holder.add.setText(count == 0 ? getString(R.string.shop_add_to_cart) : "+");
        holder.remove.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        holder.count.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        holder.totalCost.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        // The total is count times the unit price: 2 at 150 gives 300. At 0 it is still computed
        // but hidden.
        holder.totalCost.setText(formatter.formatCost(count * shopItem.cost.getCurrentCost()));
    }
}
