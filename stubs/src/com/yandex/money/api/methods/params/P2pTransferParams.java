// Stand-in for the Yandex.Money payments library (billing; answers unpaid): a transfer to a wallet.
package com.yandex.money.api.methods.params;

import java.math.BigDecimal;

public class P2pTransferParams extends PaymentParams {
    private P2pTransferParams() {
    }

    /** Nothing is paid here, so the wallet and the amount are not kept. */
    public static class Builder {
        public Builder(String to) {
        }

        public Builder setAmount(BigDecimal amount) {
            return this;
        }

        public P2pTransferParams create() {
            return new P2pTransferParams();
        }
    }
}
