// Stand-in for the PayPal payments library (billing; answers unpaid): what PayPal says about a payment made.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ProofOfPayment implements Parcelable {
    private final String paymentId;
    private final String state;
    private final String createTime;

    /** A proof made now (create_time in UTC, ISO 8601). */
    public ProofOfPayment(String paymentId, String state) {
        this(paymentId, state, now());
    }

    private ProofOfPayment(String paymentId, String state, String createTime) {
        this.paymentId = paymentId;
        this.state = state;
        this.createTime = createTime;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }

    /** {"id": payment id, "state": state, "create_time": time}; unset values are left out. */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", paymentId);
            json.putOpt("state", state);
            json.putOpt("create_time", createTime);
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
        dest.writeString(createTime);
    }

    public static final Parcelable.Creator<ProofOfPayment> CREATOR = new Parcelable.Creator<ProofOfPayment>() {
        @Override
        public ProofOfPayment createFromParcel(Parcel in) {
            return new ProofOfPayment(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ProofOfPayment[] newArray(int size) {
            return new ProofOfPayment[size];
        }
    };
}
