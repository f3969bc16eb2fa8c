/*
 * Lists the payment kinds and converts between them and their string ids.
 */
package com.melranor.new_api.models.order;

import android.support.annotation.Nullable;

import java.io.Serializable;

public enum PaymentType implements Serializable {
    cash,
    online,
    paypal,
    yandex_kassa,
    yandex_money;

    @Nullable
    public static PaymentType nullablePaymentType(String id) {
        // valueOf throws for null and for any name that does not match a constant exactly,
        // including case, and the catch turns that into null. For example, "paypal" gives paypal
        // and "PayPal" gives null.
        PaymentType value = null;
        try {
            value = PaymentType.valueOf(id);
        } catch (Exception e) {
        }
        return value;
    }
    public String getId() {
        // online has no case here, so it falls to the default.
        switch (this) {
            case cash:
                return "cash";
            case paypal:
                return "paypal";
            case yandex_money:
                return "yandex_money";
            case yandex_kassa:
                return "yandex_kassa";
            default:
                return "";
        }
    }
}
