/*
 * Supplies a RecyclerView item binding for priced items, shown on a fixed-size shop card with an
 * icon, a title, a price and an optional struck-through old price. get() pairs a view creator that
 * inflates the card with a Binder. The Binder first builds an ItemWithCostVH from the card's child
 * views, then fills it each time an item is bound. The model and Picasso passed to get() are
 * captured by the Binder. Each bind therefore reads the model's colour names and the config's
 * show-prices flag at that moment.
 */
package com.melranor.config.commonviews.collection_view_items;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.annimon.stream.function.BiFunction;
import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.common.Config;
import com.melranor.config.commonviews.AbstractExtraTypeCollectionViewItemSupport;
import com.melranor.config.models.ItemWithCost;
import com.melranor6739.app.R;
import com.squareup.picasso.Picasso;

public class ItemWithCostItemSupport {
    static View createItemView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.shop_item_card_fixed_size, parent, false);
    }

    /**
     * Captures model and picasso so that every later configureVH call uses this block's colour
     * names and this image loader.
     */
    public static AbstractExtraTypeCollectionViewItemSupport<ItemWithCost, ItemWithCostVH> get
            (final CollectionViewModel model, final Picasso picasso) {
        AbstractExtraTypeCollectionViewItemSupport.ViewCreator creator = ItemWithCostItemSupport::createItemView;
        AbstractExtraTypeCollectionViewItemSupport.Binder<ItemWithCost,ItemWithCostVH>
                binder = new AbstractExtraTypeCollectionViewItemSupport.Binder<ItemWithCost,ItemWithCostVH>() {

            @Override
            public void configureVH(ItemWithCostVH holder, ItemWithCost item) {
                // INVISIBLE rather than GONE keeps the price's space in the card, so cards look
                // the same size whether prices are shown or not.
                if (Config.get().getApplicationData().isShowPrices()){
                    holder.cost.setText(item.cost());
                    holder.cost.setVisibility(View.VISIBLE);
                } else {
                    holder.cost.setVisibility(View.INVISIBLE);
                }
                // fit() waits until the icon has been measured, and centerInside() scales the
                // image down without cropping.
                picasso.load(item.iconUrl()).fit().centerInside().into(holder.icon);
                holder.title.setText(item.name());
                String oldPrice = item.oldCost();
                // A null old price hides the view with GONE and frees its space. A recycled holder
                // that showed an old price is reset here rather than keeping the previous item's
                // text.
                if (oldPrice != null){
                    holder.oldCost.setText(oldPrice);
                    holder.oldCost.setVisibility(View.VISIBLE);
                } else {
                    holder.oldCost.setVisibility(View.GONE);
                }
                Context context = holder.icon.getContext();
                // Turns a colour name into a colour through the global config. If getColorForName
                // yields null, the supplied default is used, for example the ui_text_color
                // resource when the model's text colour name is not recognised.
                BiFunction<String,Integer,Integer> getColor = (colorId, defColor) ->
                        Optional.ofNullable(Config.get().getColors().getColorForName(context, colorId))
                        .orElse(defColor);

                int defaultTextColor = ActivityCompat.getColor(context,R.color.ui_text_color);
                int defaultBackgroundColor = ActivityCompat.getColor(context,
                        R.color.ui_catalog_background_color);

                int textColor =
                        getColor.apply(model.getColors().getTextColor(), defaultTextColor);
                // The price is coloured from the same model field as the title, getTextColor, not
                // from a separate price colour.
                int priceColor =
                        getColor.apply(model.getColors().getTextColor(), defaultTextColor);
                int colorBackground =
                        getColor.apply(model.getColors().getCardBackground(), defaultBackgroundColor);
                int oldPriceColor =
                        getColor.apply(model.getColors().getOldPriceColor(), defaultTextColor);

                holder.cost.setTextColor(priceColor);
                holder.oldCost.setTextColor(oldPriceColor);
                // The strike-through flag is ORed onto the existing flags, so other paint flags
                // survive and repeated binds leave the result unchanged.
                holder.oldCost.setPaintFlags(holder.oldCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.title.setTextColor(textColor);
                holder.itemView.setBackgroundColor(colorBackground);
            }

            @Override
            public ItemWithCostItemSupport.ItemWithCostVH create(View view) {
                // The constructor calls setScaleType on the image view, so the inflated layout
                // must contain R.id.image, or creation fails.
                return new ItemWithCostVH(view,
                        (ImageView) view.findViewById(R.id.image),
                        (TextView) view.findViewById(R.id.label),
                        (TextView) view.findViewById(R.id.cost),
                        (TextView) view.findViewById(R.id.oldCost)
                );
            }
        };
        return new AbstractExtraTypeCollectionViewItemSupport<>(binder, creator);
    }

    /**
     * Holds the card's child views so that binding does not repeat the findViewById lookups.
     */
    public static class ItemWithCostVH extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView cost;
        TextView oldCost;
        public ItemWithCostVH(View baseView,
                              ImageView icon,
                              TextView title,
                              TextView cost,
                              TextView oldCost) {
            super(baseView);
            this.icon = icon;
            this.title = title;
            this.cost = cost;
            this.oldCost = oldCost;
            this.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
