// Stand-in for the PayPal payments library (billing; answers unpaid): one payment to make.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/** Nothing is paid here, so the payment's amount, currency, description and intent are not kept. */
public final class PayPalPayment implements Parcelable {
    public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription, String paymentIntent) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PayPalPayment> CREATOR = new Parcelable.Creator<PayPalPayment>() {
        @Override
        public PayPalPayment createFromParcel(Parcel in) {
            // Reads nothing and rebuilds with all-null arguments, matching writeToParcel, which
            // writes nothing.
            return new PayPalPayment(null, null, null, null);
        }

        @Override
        public PayPalPayment[] newArray(int size) {
            return new PayPalPayment[size];
        }
    };
}
