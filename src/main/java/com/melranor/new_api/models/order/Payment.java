/*
 * Holds per-provider payment settings parsed from JSON. A provider's block stays null when its key
 * is absent, and hasDataForType checks whether settings exist for a given type.
 */
package com.melranor.new_api.models.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Payment implements Serializable {

    @SerializedName("paypal")
    public PayPal paypal;
    @SerializedName("yandex_kassa")
    public YandexKassa yandexKassa;
    @SerializedName("yandex_money")
    public YandexMoney yandexMoney;

    public boolean hasDataForType(PaymentType type) {
        if (type == null) {
            return false;
        }
        // Only paypal, yandex_kassa and yandex_money have settings blocks. cash and online fall to
        // the default and give false, as null does above.
        switch (type) {
            case paypal:
                return paypal != null;
            case yandex_kassa:
                return yandexKassa != null;
            case yandex_money:
                return yandexMoney != null;
            default:
                return false;
        }
    }

    /**
     * Each nested class maps the JSON keys named in its annotations onto plain public string
     * fields.
     */
    public static class PayPal implements Serializable {
        @SerializedName("client_id")
        public String clientId;
    }

    public static class YandexKassa implements Serializable {
        @SerializedName("showcase_id")
        public String showcaseId;
        @SerializedName("shop_id")
        public String shoptId;
    }

    public static class YandexMoney implements Serializable {
        @SerializedName("purse")
        public String purse;
        @SerializedName("client_id")
        public String clientId;
    }

}
