/*
 * Fills a RecyclerView with shop points. Each row shows the point's title, its address (hidden
 * when empty), a location icon and a divider. The adapter keeps its own copy of the list and
 * replaces it as a whole through setCopyOfItems. The row count, getItem and the last-row check all
 * read that copy, so they agree until the next replacement. Taps arrive through the onItemClick
 * override of ClickableAdapter, which hands the point to the optional listener.
 */
package com.melranor.reference.views.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranor.new_api.models.ShopPoint;
import com.melranor.reference.R;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.views.HolderIconTextUnderText;

import java.util.ArrayList;
import java.util.List;

/**
 * List of shop points: title with the address under it. A tap on a row reports its point.
 */
public class ShopPointsAdapter extends ClickableAdapter<HolderIconTextUnderText, ShopPoint> {

    public interface OnShopPointClickListener {
        void onClick(ShopPoint point);
    }

    private List<ShopPoint> items;
    private final LayoutInflater inflater;
    private final OnShopPointClickListener clickListener;

    public ShopPointsAdapter(List<ShopPoint> items, MainDashboardActivity activity, OnShopPointClickListener clickListener) {
        // The copy keeps the caller's later edits from changing the rows without a notify; a null
        // list throws NullPointerException here.
        this.items = new ArrayList<>(items);
        this.inflater = LayoutInflater.from(activity);
        this.clickListener = clickListener;
    }

    /**
     * Shows a copy of points, so later changes of the caller's list do not reach the adapter.
     */
    public void setCopyOfItems(List<ShopPoint> points) {
        items = new ArrayList<>(points);
        // Every row is rebound, because any row may change, including which row is last and so
        // loses its divider.
        notifyDataSetChanged();
    }

    @Override
    public HolderIconTextUnderText onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderIconTextUnderText(inflater.inflate(R.layout.view_icon_text_under_text, parent, false));
    }

    @Override
    public void onBindViewHolder(HolderIconTextUnderText holder, int position) {
        // The base adapter's binding runs first, then this row's texts and icons are set.
        super.onBindViewHolder(holder, position);
        ShopPoint point = getItem(position);
        holder.getTextView().setText(point.getTitle());
        String address = point.getAddress();
        holder.getUnderText().setText(address);
        // GONE rather than an empty text, so a point whose address is null or empty takes no space
        // under the title.
        holder.getUnderText().setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        holder.getImageView().setImageResource(R.drawable.ui_location);
        // no divider under the last row
        holder.getDeliver().setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onItemClick(ShopPoint point, int position) {
        // The listener may be null, and taps are then ignored.
        if (clickListener != null) {
            clickListener.onClick(point);
        }
    }

    @Override
    protected ShopPoint getItem(int i) {
        // A position outside the current copy throws IndexOutOfBoundsException.
        return items.get(i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
