// Stand-in for the Yandex.Money payments library (billing; answers unpaid): what a payment pays.
package com.yandex.money.api.methods.params;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A payment pattern and its parameters (for a transfer to a wallet: pattern "p2p", "to", "amount").
 */
public class PaymentParams {
    private final String patternId;
    private final Map<String, String> paymentParams;

    public PaymentParams(String patternId, Map<String, String> paymentParams) {
        if (patternId == null || patternId.isEmpty())
            throw new IllegalArgumentException("patternId is null or empty");
        if (paymentParams == null)
            throw new NullPointerException("paymentParams is null");
        this.patternId = patternId;
        this.paymentParams = Collections.unmodifiableMap(new LinkedHashMap<>(paymentParams));
    }

    public String getPatternId() {
        return patternId;
    }

    public Map<String, String> getPaymentParams() {
        return paymentParams;
    }

    @Override
    public String toString() {
        return "PaymentParams{" + patternId + ", " + paymentParams + "}";
    }
}
