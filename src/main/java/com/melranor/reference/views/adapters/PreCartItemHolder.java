/*
 * A plain holder, not a RecyclerView.ViewHolder, for the title, cost, count, add and remove
 * controls, and total cost of one pre-cart row. Its constructor binds all six fields from the
 * given view right away, so they are set as soon as the holder exists.
 */
package com.melranor.reference.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melranor.reference.R;

public class PreCartItemHolder {
    @Bind(R.id.fragment_precart_item_title)
    public TextView title;
    @Bind(R.id.fragment_precart_item_cost)
    public TextView cost;
    @Bind(R.id.fragment_precart_item_count)
    public TextView count;
    @Bind(R.id.fragment_precart_add_button)
    public TextView add;
    @Bind(R.id.fragment_precart_remove_button)
    public View remove;
    @Bind(R.id.fragment_precart_item_total_cost)
    public TextView totalCost;

    public PreCartItemHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
