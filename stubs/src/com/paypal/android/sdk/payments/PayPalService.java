// Stand-in for the PayPal payments library (billing; answers unpaid): the background service the SDK starts first.
package com.paypal.android.sdk.payments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the configuration it was started with; nothing talks to PayPal here.
 */
public class PayPalService extends Service {
    public static final String EXTRA_PAYPAL_CONFIGURATION = "com.paypal.android.sdk.paypalConfiguration";

    // what the payment screens of this run are configured with
    private PayPalConfiguration configuration;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_PAYPAL_CONFIGURATION))
            configuration = intent.getParcelableExtra(EXTRA_PAYPAL_CONFIGURATION);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
