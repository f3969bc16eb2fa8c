/*
 * Answer to a payment confirmation, with a message for the user.
 */
package com.melranor.new_api.models.order;

/**
 * status is "confirmed" when the server accepted the payment.
 */
public class ConfirmPaymentResult {
    public String status;
    public String userMessage;
}
