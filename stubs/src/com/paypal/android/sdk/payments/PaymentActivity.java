// Stand-in for the PayPal payments library (billing; answers unpaid): the payment screen.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started for result. Nobody can pay here, so it finishes at once with RESULT_CANCELED. Only a
 * test's own call to setNextResultForTest makes the next start answer RESULT_OK with a
 * confirmation (EXTRA_RESULT_CONFIRMATION).
 */
public class PaymentActivity extends Activity {
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";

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
        PaymentConfirmation paid = takeNextResultForTest();
        if (paid == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_CONFIRMATION, paid));
        }
        finish();
    }
}
