// Stand-in for the PayPal payments library (billing; answers unpaid): the merchant's settings.
package com.paypal.android.sdk.payments;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Nothing is paid here, so the settings are taken and not kept. */
public final class PayPalConfiguration implements Parcelable {
    public PayPalConfiguration environment(String environment) {
        return this;
    }

    public PayPalConfiguration acceptCreditCards(boolean acceptCreditCards) {
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        return this;
    }

    public PayPalConfiguration languageOrLocale(String languageOrLocale) {
        return this;
    }

    public PayPalConfiguration merchantName(String merchantName) {
        return this;
    }

    public PayPalConfiguration merchantPrivacyPolicyUri(Uri uri) {
        return this;
    }

    public PayPalConfiguration merchantUserAgreementUri(Uri uri) {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a configuration sent through a Parcel comes back with no settings at all,
     * whereas the library's configuration carries the merchant's settings across.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PayPalConfiguration> CREATOR = new Parcelable.Creator<PayPalConfiguration>() {
        @Override
        public PayPalConfiguration createFromParcel(Parcel in) {
            return new PayPalConfiguration();
        }

        @Override
        public PayPalConfiguration[] newArray(int size) {
            return new PayPalConfiguration[size];
        }
    };
}
