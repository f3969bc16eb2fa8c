/*
 * Shows a list of modification values as cards with a title, a formatted cost and a radio button,
 * plus an icon when the style is imageList. Tapping a card, or its radio button, stores that row's
 * position, rebinds every row so only that row appears checked, and sends the chosen item's id to
 * the callback. The list and style are fixed at construction, and the selection lives only in this
 * adapter.
 */
package com.melranor.reference.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melranor.client.models.offer_modifications.OfferModification;
import com.melranor.client.models.offer_modifications.OfferModificationValues;
import com.melranor.config.common.ConfigUtils;
import com.melranor.reference.R;
import com.melranor.reference.fragments.goods.ModificationsFragment;
import com.melranor.reference.views.WebImageView;

import java.util.List;

public class ModificationsExtendedListAdapter extends RecyclerView.Adapter<ModificationsExtendedListAdapter.ModificationsPriceListViewHolder> {
    /**
     * Stays NO_POSITION until the first tap, and after that holds the adapter position of the
     * tapped card.
     */
    private int mSelectedItem = RecyclerView.NO_POSITION;
    private List<OfferModificationValues> modificationsList;
    private ModificationsFragment.OnChooseModificationValue callback;
    /**
     * Chooses in onBindViewHolder whether the icon is shown.
     */
    private OfferModification.ModificationStyle type;

    public ModificationsExtendedListAdapter(List<OfferModificationValues> modificationsList, OfferModification.ModificationStyle type, ModificationsFragment.OnChooseModificationValue callback) {
        this.modificationsList = modificationsList;
        this.type = type;
        this.callback = callback;

    }

    @Override
    public int getItemCount() {
        return modificationsList.size();
    }

    @Override
    public ModificationsPriceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.modifications_card, parent, false);
        return new ModificationsPriceListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModificationsPriceListViewHolder holder, final int position) {

        holder.modificationTitle.setText(modificationsList.get(position).getValue());
        // The cost comes from the value's item, formatted by ConfigUtils.formatCurrency.
        holder.modificationPrice.setText(ConfigUtils.formatCurrency(modificationsList.get(position).getItem().cost));
        // The radio button is checked on the tapped card, or, before a tap, when the value is not
        // enabled.
        holder.modificationCheckBox.setChecked(mSelectedItem == RecyclerView.NO_POSITION
                ? !modificationsList.get(position).isEnabled() : position == mSelectedItem);
        // Visibility is set in both branches because holders are recycled, so a card that once
        // showed an icon would otherwise keep it. A style not listed here leaves whatever
        // visibility the holder had before.
        switch (type) {
            case imageList:
                holder.modificationIcon.setVisibility(View.VISIBLE);
                holder.modificationIcon.setUrl(modificationsList.get(position).getItem().icon.defaultIcon);
                break;
            case priceList:
                holder.modificationIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A non-static inner class, so the click listener can read and update the adapter's selection,
     * list and callback.
     */
    class ModificationsPriceListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.modificationIcon)
        WebImageView modificationIcon;
        @Bind(R.id.modificationTitle)
        TextView modificationTitle;
        @Bind(R.id.modificationPrice)
        TextView modificationPrice;
        @Bind(R.id.modificationRadioButton)
        RadioButton modificationCheckBox;

        ModificationsPriceListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            View.OnClickListener clickListener = (view) -> {
                // The position is read at click time rather than captured at bind, so it follows
                // rows that moved after binding. A tap after notifyDataSetChanged and before the
                // next layout has none and is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                mSelectedItem = getAdapterPosition();
                // A full rebind is needed so the previously checked card's radio button is
                // cleared, not just the newly tapped one.
                notifyDataSetChanged();
                // The id sent is the item id of the value at the tapped position, not the position
                // itself.
                callback.onResult(modificationsList.get(mSelectedItem).getItem().id);
            };

            itemView.setOnClickListener(clickListener);

            // The radio button consumes its own taps, so it gets the same listener; otherwise
            // tapping it would toggle it without updating the selection.
            modificationCheckBox.setOnClickListener(clickListener);

        }
    }
}
