// Stand-in for the PayPal payments library (billing; answers unpaid): the background service the SDK starts first.
package com.paypal.android.sdk.payments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Nothing talks to PayPal here, so the service has nothing to do. */
public class PayPalService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
