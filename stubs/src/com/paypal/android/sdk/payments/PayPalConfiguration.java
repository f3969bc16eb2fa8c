// Stand-in for the PayPal payments library (billing; answers unpaid): the merchant's settings.
package com.paypal.android.sdk.payments;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class PayPalConfiguration implements Parcelable {
    public static final String ENVIRONMENT_PRODUCTION = "live";
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_NO_NETWORK = "mock";

    private String environment = ENVIRONMENT_PRODUCTION;
    private boolean acceptCreditCards = true;
    private String clientId;
    private String languageOrLocale;
    private String merchantName;
    private Uri merchantPrivacyPolicyUri;
    private Uri merchantUserAgreementUri;

    public PayPalConfiguration() {
    }

    public PayPalConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public PayPalConfiguration acceptCreditCards(boolean acceptCreditCards) {
        this.acceptCreditCards = acceptCreditCards;
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public PayPalConfiguration languageOrLocale(String languageOrLocale) {
        this.languageOrLocale = languageOrLocale;
        return this;
    }

    public PayPalConfiguration merchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public PayPalConfiguration merchantPrivacyPolicyUri(Uri uri) {
        this.merchantPrivacyPolicyUri = uri;
        return this;
    }

    public PayPalConfiguration merchantUserAgreementUri(Uri uri) {
        this.merchantUserAgreementUri = uri;
        return this;
    }

    public String getEnvironment() {
        return environment;
    }

    /** A configuration can pay only with an environment and a client id. */
    boolean isValid() {
        return environment != null && !environment.isEmpty() && clientId != null && !clientId.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(environment);
        dest.writeInt(acceptCreditCards ? 1 : 0);
        dest.writeString(clientId);
        dest.writeString(languageOrLocale);
        dest.writeString(merchantName);
        dest.writeParcelable(merchantPrivacyPolicyUri, flags);
        dest.writeParcelable(merchantUserAgreementUri, flags);
    }

    public static final Parcelable.Creator<PayPalConfiguration> CREATOR = new Parcelable.Creator<PayPalConfiguration>() {
        @Override
        public PayPalConfiguration createFromParcel(Parcel in) {
            PayPalConfiguration c = new PayPalConfiguration();
            c.environment = in.readString();
            c.acceptCreditCards = in.readInt() != 0;
            c.clientId = in.readString();
            c.languageOrLocale = in.readString();
            c.merchantName = in.readString();
            c.merchantPrivacyPolicyUri = in.readParcelable(Uri.class.getClassLoader());
            c.merchantUserAgreementUri = in.readParcelable(Uri.class.getClassLoader());
            return c;
        }

        @Override
        public PayPalConfiguration[] newArray(int size) {
            return new PayPalConfiguration[size];
        }
    };
}
