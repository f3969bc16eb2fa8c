/*
 * Turns cart numbers into display text: costs go through ConfigUtils.formatCurrency, and
 * quantities go through the app's plural resource, so the word form follows the count.
 */
package com.melranor.reference.models;

import com.melranor.config.common.ConfigUtils;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;

/**
 * Texts for costs and quantities shown on the cart screens. Costs follow the config's currency
 * and price visibility (ConfigUtils.formatCurrency).
 */
public class DataFormatter {

    public CharSequence formatCost(double cost) {
        return ConfigUtils.formatCurrency(cost);
    }

    /**
     * e.g. 3 → "3 шт."
     */
    public CharSequence formatQuantity(int quantity) {
        // The quantity is passed twice: once to pick the plural form and once as the format
        // argument that fills the number in.
        return ReferenceApplication.getInstance().getResources()
                .getQuantityString(R.plurals.shop_quantity, quantity, quantity);
    }
}
