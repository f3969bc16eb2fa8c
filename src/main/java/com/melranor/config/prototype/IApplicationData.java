/*
 * The shop settings from applicationData: whether prices show, the currency, where the cart sits,
 * and an optional minimum order cost.
 */
package com.melranor.config.prototype;

import com.annimon.stream.Optional;

public interface IApplicationData {
    boolean isShowPrices();

    /**
     * ISO 4217 code for Currency.getInstance.
     */
    String getCurrency();

    boolean isCartInActionBar();

    Optional<Double> getMinOrderCost();
}
