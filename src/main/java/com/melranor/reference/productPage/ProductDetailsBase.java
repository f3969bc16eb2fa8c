/*
 * Base class for one product-page block. createView inflates a shared block layout, lets the
 * subclass fill its content area and attaches the block to the parent. It then either puts a
 * PreCartFragment into the buttons area or hides that area. Subclasses supply fillContentWrapper
 * and may override needAddButtons; hasAddButtons exposes that choice to callers.
 */
package com.melranor.reference.productPage;

import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranor.client.models.ShopItem;
import com.melranor.reference.R;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.goods.PreCartFragment;

/**
 * One block of a product page. A subclass fills the block's content; when it asks for them
 * (needAddButtons), the add-to-cart buttons (PreCartFragment) are placed under the content.
 */
public abstract class ProductDetailsBase {
    protected final MainDashboardActivity activity;
    protected final ShopItem shopItem;

    /**
     * The type argument is accepted but not stored.
     */
    public ProductDetailsBase(MainDashboardActivity activity, DetailsType type, ShopItem shopItem) {
        this.activity = activity;
        this.shopItem = shopItem;
    }

    /**
     * Receives the block's content view to fill. createView ignores the returned View.
     */
    protected abstract View fillContentWrapper(LayoutInflater inflater, ViewGroup contentWrapper);

    protected boolean needAddButtons() {
        return false;
    }

    /**
     * Public read of the protected needAddButtons hook, for callers outside the subclass.
     */
    public boolean hasAddButtons() {
        return needAddButtons();
    }

    /**
     * Builds the block into parent. The buttons fragment goes through fragmentManager (the page's
     * child manager) into the block's fixed buttons container, so a page has one block with buttons.
     */
    public View createView(LayoutInflater inflater, ViewGroup parent, FragmentManager fragmentManager) {
        View block = inflater.inflate(R.layout.shop_product_details_block, parent, false);
        fillContentWrapper(inflater, (ViewGroup) block.findViewById(R.id.shop_details_content));
        // The block is attached before the transaction so that the buttons container is in the
        // view hierarchy when the commit runs.
        parent.addView(block);
        if (needAddButtons()) {
            // commit runs later, not immediately, so the buttons appear after createView has
            // returned.
            fragmentManager.beginTransaction()
                    .replace(R.id.shop_details_buttons, PreCartFragment.getInstance(shopItem))
                    .commit();
        } else {
            // Hiding the empty buttons container keeps it from taking space in the block.
            block.findViewById(R.id.shop_details_buttons).setVisibility(View.GONE);
        }
        return block;
    }
}
