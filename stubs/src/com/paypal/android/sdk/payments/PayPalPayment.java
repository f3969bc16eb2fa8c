// Stand-in for the PayPal payments library (billing; answers unpaid): one payment to make.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public final class PayPalPayment implements Parcelable {
    public static final String PAYMENT_INTENT_SALE = "sale";
    public static final String PAYMENT_INTENT_AUTHORIZE = "authorize";
    public static final String PAYMENT_INTENT_ORDER = "order";

    private final BigDecimal amount;
    private final String currencyCode;
    private final String shortDescription;
    private final String paymentIntent;

    public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription, String paymentIntent) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.shortDescription = shortDescription;
        this.paymentIntent = paymentIntent;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getPaymentIntent() {
        return paymentIntent;
    }

    /** A positive amount, a three-letter currency, a description and a known intent. */
    public boolean isProcessable() {
        return amount != null && amount.signum() > 0
                && currencyCode != null && currencyCode.length() == 3
                && shortDescription != null && !shortDescription.trim().isEmpty()
                && (PAYMENT_INTENT_SALE.equals(paymentIntent) || PAYMENT_INTENT_AUTHORIZE.equals(paymentIntent)
                || PAYMENT_INTENT_ORDER.equals(paymentIntent));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount == null ? null : amount.toPlainString());
        dest.writeString(currencyCode);
        dest.writeString(shortDescription);
        dest.writeString(paymentIntent);
    }

    public static final Parcelable.Creator<PayPalPayment> CREATOR = new Parcelable.Creator<PayPalPayment>() {
        @Override
        public PayPalPayment createFromParcel(Parcel in) {
            String amount = in.readString();
            return new PayPalPayment(amount == null ? null : new BigDecimal(amount), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PayPalPayment[] newArray(int size) {
            return new PayPalPayment[size];
        }
    };
}
