/*
 * Opens the Yandex.Money transfer screen for a checkout total and handles its outcome, either
 * offering a retry or passing the order to the checkout fragment. One shared instance keeps the
 * order, purse details, fragment and total from startPayment so that onYandexPaymentResult can
 * reuse them, which means startPayment must run before the result handler.
 */
package com.melranor.reference;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.melranor.new_api.methodParameters.Order;
import com.melranor.new_api.models.order.Payment;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.order.ProcedureCheckoutFragment;
import com.yandex.money.api.methods.params.P2pTransferParams;
import com.yandex.money.api.methods.params.PaymentParams;

import java.math.BigDecimal;

import ru.yandex.money.android.PaymentActivity;

public class YandexMoneyClient {

    /**
     * The payment screen's result returns to the launching activity's onActivityResult under this
     * request code.
     */
    private static final int REQUEST_CODE = MainDashboardActivity.REQUEST_YANDEX_MONEY;
    private static final String HOST = "https://money.yandex.ru";

    private Order param;
    private Payment.YandexMoney yandexMoney;
    private int totalPrice = 0;
    private ProcedureCheckoutFragment checkoutFragment;

    private static volatile YandexMoneyClient INSTANCE = null;

    /**
     * Double-checked locking: the volatile field is re-read inside the lock, so concurrent first
     * calls still create only one instance.
     */
    public static YandexMoneyClient getInstance() {
        YandexMoneyClient localInstance = INSTANCE;
        if (INSTANCE == null) {
            synchronized (YandexMoneyClient.class) {
                localInstance = INSTANCE;
                if (localInstance == null) {
                    localInstance = new YandexMoneyClient();
                    INSTANCE = localInstance;
                }
            }
        }
        return localInstance;
    }

    public void startPayment(Payment.YandexMoney ym, Activity activity, Order order, ProcedureCheckoutFragment procedureFrg, int total) {
        param = order;
        yandexMoney = ym;
        checkoutFragment = procedureFrg;
        totalPrice = total;
        // The int total becomes a whole-number amount; for example, 150 gives BigDecimal 150 with
        // no fractional part.
        PaymentParams params =
                new P2pTransferParams.Builder(yandexMoney.purse)
                        .setAmount(new BigDecimal(totalPrice))
                        .create();
        Intent intent = PaymentActivity.getBuilder(activity)
                .setPaymentParams(params)
                .setClientId(yandexMoney.clientId)
                .setHost(HOST)
                .build();
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void onYandexPaymentResult(FragmentActivity activity, boolean rejected) {

        if (rejected) {
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.payment_rejected))
                    .setMessage(activity.getString(R.string.try_again_question))
                    .setPositiveButton(activity.getString(R.string.try_again), (dialog, which) -> {
                        // A retry reuses the fields saved by the last startPayment, so it resends
                        // the same purse, order and total.
                        startPayment(yandexMoney, activity, param, checkoutFragment, totalPrice);
                        dialog.dismiss();
                    })
                    .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                        // Cancelling pops the top back-stack entry at once, leaving the checkout
                        // screen.
                        activity.getSupportFragmentManager().popBackStackImmediate();
                        dialog.dismiss();
                    }).show();
        } else {
            // Only a non-rejected result forwards the saved order, with a fixed status string.
            checkoutFragment.sendNewOrderToServer(param, "оплачено");
        }


    }
}
