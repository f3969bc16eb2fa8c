/*
 * Builds the ordered list of ProductDetailsBase blocks for one ShopItem. The only rule adds a
 * WebViewDescriptionDetails block when the item has a description, so an item without one gets an
 * empty list.
 */
package com.melranor.reference.productPage;

import com.melranor.client.models.ShopItem;
import com.melranor.reference.activity.MainDashboardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the detail blocks of a product page from what the item carries.
 */
public class DetailsFactory {

    /**
     * Blocks that hold a WebView or similar get the page's pause/resume/destroy through this.
     */
    public interface DetailsLifeCycle {
        void onPause();

        void onDestroy();

        void onResume();
    }

    /**
     * Returns a new list on each call; the blocks are meant to be laid out in list order.
     */
    public static List<ProductDetailsBase> create(MainDashboardActivity activity, ShopItem item) {
        List<ProductDetailsBase> details = new ArrayList<>();
        if (item.getDescription().isPresent()) {
            details.add(new WebViewDescriptionDetails(activity, item));
        }
        return details;
    }
}
