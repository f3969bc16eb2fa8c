// Stand-in for the PayPal payments library (billing; answers unpaid): the payment screen.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started for result with the configuration (PayPalService.EXTRA_PAYPAL_CONFIGURATION) and the
 * payment (EXTRA_PAYMENT). Nobody can pay here, so it finishes at once with RESULT_CANCELED;
 * with missing or unusable extras, RESULT_EXTRAS_INVALID. Only a test's own call to
 * setNextResultForTest makes the next start answer RESULT_OK with a confirmation
 * (EXTRA_RESULT_CONFIRMATION).
 */
public class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
    public static final int RESULT_EXTRAS_INVALID = 2;

    private static PaymentConfirmation nextResultForTest;

    /** For tests only: the next started payment screen answers paid with this confirmation (once). */
    public static synchronized void setNextResultForTest(PaymentConfirmation confirmation) {
        nextResultForTest = confirmation;
    }

    private static synchronized PaymentConfirmation takeNextResultForTest() {
        PaymentConfirmation result = nextResultForTest;
        nextResultForTest = null;
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        PayPalConfiguration configuration = intent.getParcelableExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION);
        PayPalPayment payment = intent.getParcelableExtra(EXTRA_PAYMENT);
        if (configuration == null || !configuration.isValid() || payment == null || !payment.isProcessable()) {
            setResult(RESULT_EXTRAS_INVALID);
            finish();
            return;
        }
        PaymentConfirmation paid = takeNextResultForTest();
        if (paid == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT_CONFIRMATION,
                    new PaymentConfirmation(configuration.getEnvironment(), payment, paid.getProofOfPayment()));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
