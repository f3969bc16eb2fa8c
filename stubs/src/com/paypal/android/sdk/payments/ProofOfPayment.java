// Stand-in for the PayPal payments library (billing; answers unpaid): what PayPal says about a payment made.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProofOfPayment implements Parcelable {
    private final String paymentId;
    private final String state;

    public ProofOfPayment(String paymentId, String state) {
        this.paymentId = paymentId;
        this.state = state;
    }

    /** {"id": payment id, "state": state}; unset values are left out. */
    public JSONObject toJSONObject() {
        // Only the id and the state go into this JSON, while the library's proof of payment also
        // reports further details of the payment, such as its creation time and intent.
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", paymentId);
            json.putOpt("state", state);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentId);
        dest.writeString(state);
    }

    public static final Parcelable.Creator<ProofOfPayment> CREATOR = new Parcelable.Creator<ProofOfPayment>() {
        @Override
        public ProofOfPayment createFromParcel(Parcel in) {
            return new ProofOfPayment(in.readString(), in.readString());
        }

        @Override
        public ProofOfPayment[] newArray(int size) {
            return new ProofOfPayment[size];
        }
    };
}
