// Stand-in for the Yandex.Money payments library (billing; answers unpaid): a transfer to a wallet.
package com.yandex.money.api.methods.params;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public class P2pTransferParams extends PaymentParams {
    public static final String PATTERN_ID = "p2p";

    private P2pTransferParams(Map<String, String> params) {
        super(PATTERN_ID, params);
    }

    public static class Builder {
        private final String to;
        private BigDecimal amount;

        /** to: the receiving wallet number. */
        public Builder(String to) {
            if (to == null)
                throw new NullPointerException("to is null");
            this.to = to;
        }

        public Builder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public P2pTransferParams create() {
            if (amount == null)
                throw new IllegalStateException("amount is not set");
            Map<String, String> params = new LinkedHashMap<>();
            params.put("to", to);
            params.put("amount", amount.toPlainString());
            return new P2pTransferParams(params);
        }
    }
}
