// Stand-in for the Yandex.Money payments library (billing; answers unpaid): the payment screen.
package ru.yandex.money.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.money.api.methods.params.PaymentParams;

import java.util.HashMap;

/**
 * Started for result with the intent its Builder makes. Nobody can pay here, so it finishes at
 * once with RESULT_CANCELED (also when the intent lacks a client id or payment). Only a test's own
 * call to setNextResultForTest makes the next start answer RESULT_OK with an invoice id
 * (EXTRA_INVOICE_ID).
 */
public class PaymentActivity extends Activity {
    public static final String EXTRA_INVOICE_ID = "ru.yandex.money.android.extra.INVOICE_ID";
    static final String EXTRA_PATTERN_ID = "ru.yandex.money.android.extra.PATTERN_ID";
    static final String EXTRA_PAYMENT_PARAMS = "ru.yandex.money.android.extra.PAYMENT_PARAMS";
    static final String EXTRA_CLIENT_ID = "ru.yandex.money.android.extra.CLIENT_ID";
    static final String EXTRA_HOST = "ru.yandex.money.android.extra.HOST";

    private static String nextInvoiceIdForTest;

    /** For tests only: the next started payment screen answers paid with this invoice id (once). */
    public static synchronized void setNextResultForTest(String invoiceId) {
        nextInvoiceIdForTest = invoiceId;
    }

    private static synchronized String takeNextResultForTest() {
        String result = nextInvoiceIdForTest;
        nextInvoiceIdForTest = null;
        return result;
    }

    public static Builder getBuilder(Activity activity) {
        return new Builder(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        String patternId = intent.getStringExtra(EXTRA_PATTERN_ID);
        String invoiceId = takeNextResultForTest();
        if (clientId == null || clientId.isEmpty() || patternId == null || invoiceId == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_INVOICE_ID, invoiceId);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    public static final class Builder {
        private final Context context;
        private PaymentParams paymentParams;
        private String clientId;
        private String host = "https://money.yandex.ru";

        Builder(Context context) {
            if (context == null)
                throw new NullPointerException("context is null");
            this.context = context;
        }

        public Builder setPaymentParams(PaymentParams paymentParams) {
            this.paymentParams = paymentParams;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Intent build() {
            if (paymentParams == null)
                throw new IllegalStateException("payment params are not set");
            if (clientId == null || clientId.isEmpty())
                throw new IllegalStateException("client id is not set");
            return new Intent(context, PaymentActivity.class)
                    .putExtra(EXTRA_PATTERN_ID, paymentParams.getPatternId())
                    .putExtra(EXTRA_PAYMENT_PARAMS, new HashMap<>(paymentParams.getPaymentParams()))
                    .putExtra(EXTRA_CLIENT_ID, clientId)
                    .putExtra(EXTRA_HOST, host);
        }
    }
}
