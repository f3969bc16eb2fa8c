/*
 * Supplies a RecyclerView item binding for named items, shown on a fixed-size category card with
 * an icon and a title. get() pairs a view creator that inflates the card with a Binder. The Binder
 * builds an ItemWithNameVH from the card's image and title views. On each bind it loads the icon,
 * sets the name, and colours the title and card from colour names in the captured model.
 */
package com.melranor.config.commonviews.collection_view_items;

import android.content.Context;
import android.graphics.Color;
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
import com.melranor.config.models.ItemWithName;
import com.melranor6739.app.R;
import com.squareup.picasso.Picasso;

public class ItemWithNameSupport {
    static View createItemView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.category_item_card_fixed_size, parent, false);
    }

    /**
     * The model and picasso are captured, so each bind uses this block's colour names and this
     * loader.
     */
    public static AbstractExtraTypeCollectionViewItemSupport<ItemWithName, ItemWithNameVH> get
            (final CollectionViewModel model, final Picasso picasso) {
        AbstractExtraTypeCollectionViewItemSupport.ViewCreator creator = ItemWithNameSupport::createItemView;
        AbstractExtraTypeCollectionViewItemSupport.Binder<ItemWithName,ItemWithNameVH>
                binder = new AbstractExtraTypeCollectionViewItemSupport.Binder<ItemWithName,ItemWithNameVH>() {

            @Override
            public void configureVH(ItemWithNameVH holder, ItemWithName item) {
                // The context comes from the bound view and is used only to resolve named colours.
                Context context = holder.icon.getContext();
                picasso.load(item.url()).fit().centerInside().into(holder.icon);
                holder.name.setText(item.name());

                // Resolves a colour name through the config. When the lookup yields null, the
                // fallback is used. For example, an unrecognised card background name gives
                // Color.WHITE.
                BiFunction<String,Integer,Integer> getColor =
                        (colorId, defColor) -> Optional.ofNullable(Config.get().getColors().getColorForName(context, colorId))
                                .orElse(defColor);

                // Unlike the priced card, the fallbacks here are fixed black text and a white
                // background rather than app colour resources.
                int textColor =
                        getColor.apply(model.getColors().getTextColor(), Color.BLACK);
                int backgroundColor =
                        getColor.apply(model.getColors().getCardBackground(), Color.WHITE);
                holder.name.setTextColor(textColor);
                // The background is set on the holder's root view, so it covers the whole card.
                holder.itemView.setBackgroundColor(backgroundColor);
            }

            @Override
            public ItemWithNameVH create(View view) {
                // The constructor only stores these lookups. If an id is missing, a null view is
                // kept and the first bind fails when it uses that view.
                return new ItemWithNameVH(view,
                        (ImageView) view.findViewById(R.id.category_item_fixed_size_image),
                        (TextView) view.findViewById(R.id.category_item_fixed_size_title)
                );
            }
        };
        return new AbstractExtraTypeCollectionViewItemSupport<>(binder, creator);
    }

    public static class ItemWithNameVH extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        public ItemWithNameVH(View baseView,
                              ImageView icon,
                              TextView name) {
            super(baseView);
            this.icon = icon;
            this.name = name;
        }
    }
}
