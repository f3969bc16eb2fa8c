/*
 * Displays a confirmed order from a SuccessOrderData passed in through the fragment's arguments.
 * getInstance stores it as a Serializable, and onViewCreated reads it back to fill in the number,
 * status and total, then inflates one row per ordered item into a list container. The arguments
 * bundle is the only state, so a fragment recreated by the system rebuilds the same screen.
 */
package com.melranor.reference.fragments.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranor.client.models.SuccessOrderData;
import com.melranor.config.common.ConfigUtils;
import com.melranor.new_api.models.order.OrderItem;
import com.melranor.reference.R;
import com.melranor.reference.fragments.InjectAbstractFragment;

/**
 * Shown after an order is accepted: its number, status, total and lines.
 */
public class OrderSuccessFragment extends InjectAbstractFragment {
    private static final String ARG_ORDER = "order";

    /**
     * The order goes into the arguments rather than a field, and onViewCreated assumes it is
     * there.
     */
    public static Fragment getInstance(SuccessOrderData orderData) {
        OrderSuccessFragment fragment = new OrderSuccessFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDER, orderData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.shop_order_success_fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.shop_order_success_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // There is no null check, so the fragment must be created through getInstance or the calls
        // below throw.
        SuccessOrderData order = (SuccessOrderData) getArguments().getSerializable(ARG_ORDER);

        ((TextView) view.findViewById(R.id.shop_order_success_id))
                .setText(getString(R.string.shop_order_number_x, order.getId()));
        TextView status = (TextView) view.findViewById(R.id.shop_order_success_status);
        status.setText(order.getStatus());
        // A null or empty status hides the view, so no blank line is left in the layout.
        status.setVisibility(order.getStatus() == null || order.getStatus().isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.shop_order_success_cost))
                .setText(getString(R.string.shop_order_total_x, ConfigUtils.formatCurrency(order.getCost())));

        LinearLayout items = (LinearLayout) view.findViewById(R.id.shop_order_success_items);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (OrderItem item : order.getItemCounts()) {
            // attachToRoot is false so the row is filled while detached and attached only by
            // addView below, while still getting the container's layout params.
            View row = inflater.inflate(R.layout.shop_order_success_item, items, false);
            // A missing item or title falls back to an empty string, since the title is parsed as
            // HTML markup; for example, "A &amp; B" displays as "A & B".
            String title = item.item == null || item.item.title == null ? "" : item.item.title;
            ((TextView) row.findViewById(R.id.shop_order_item_title)).setText(Html.fromHtml(title));
            ((TextView) row.findViewById(R.id.shop_order_item_count)).setText("× " + item.count);
            items.addView(row);
        }
    }
}
