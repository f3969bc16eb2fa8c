// Stand-in for the Yandex.Money payments library (billing; answers unpaid): the payment screen.
package ru.yandex.money.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.money.api.methods.params.PaymentParams;

/**
 * Started for result with the intent its Builder makes. Nobody can pay here, so it finishes at
 * once with RESULT_CANCELED.
 */
public class PaymentActivity extends Activity {
    public static Builder getBuilder(Activity activity) {
        return new Builder(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    /** Nothing is paid here, so the payment, client id and host are not kept. */
    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPaymentParams(PaymentParams paymentParams) {
            return this;
        }

        public Builder setClientId(String clientId) {
            return this;
        }

        public Builder setHost(String host) {
            return this;
        }

        public Intent build() {
            // The intent carries no extras, so the screen it starts has no payment to read, and
            // none is needed.
            return new Intent(context, PaymentActivity.class);
        }
    }
}
