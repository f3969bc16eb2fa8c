// Stand-in for the Yandex.Money payments library (billing; answers unpaid): what a payment pays.
package com.yandex.money.api.methods.params;

/** Nothing is paid here, so a payment's pattern and parameters are not kept. */
public class PaymentParams {
}
