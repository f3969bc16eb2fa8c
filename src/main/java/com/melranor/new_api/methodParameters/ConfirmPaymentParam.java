/*
 * Parameter objects for confirming an order's payment: the base stores the order id and the
 * payment type's enum name, e.g. paypal gives "paypal", and subclasses add provider data.
 */
package com.melranor.new_api.methodParameters;

import com.melranor.new_api.models.order.PaymentType;

import java.util.Map;

public abstract class ConfirmPaymentParam {
    public final String payment_type;
    public final String order_id;

    public ConfirmPaymentParam(final PaymentType type, final String orderId) {
        payment_type = type.name();
        order_id = orderId;
    }

    public static class PaypalConfirmation extends ConfirmPaymentParam {
        public Map<String, String> paypal;

        public PaypalConfirmation(String orderId, String client_id, Map<String, String> serverResponse) {
            super(PaymentType.paypal, orderId);
            paypal = serverResponse;
            // The client id is put into the caller's own map, so the entry shows up both in paypal
            // and in the map the caller still holds.
            serverResponse.put("client_id", client_id);
        }
    }

}
