/*
 * Runs a PayPal payment for one order and reports the outcome back into the fragment stack.
 * startPaymentPayment stores the order and its PayPal settings in the singleton, starts the PayPal
 * service and, shortly after, the payment screen. onPaypalResult takes the returned result and
 * clears that stored state. On cancel it offers a retry or a decline. Otherwise it passes the
 * proof of payment to confirmPayment, which asks the backend to confirm it. The confirmation
 * outcomes lead to openPaidOrder, which hands the order to the checkout screen's target fragment
 * and shows the success screen. Only one order may be pending at a time.
 */
package com.melranor.reference;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.melranor.client.models.SuccessOrderData;
import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.ConfirmPaymentParam;
import com.melranor.new_api.models.MelranorError;
import com.melranor.new_api.models.order.ConfirmPaymentResult;
import com.melranor.new_api.models.order.OrderItem;
import com.melranor.new_api.models.order.Payment;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.order.OrderSuccessFragment;
import com.melranor.reference.utils.Dialogs;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class PayPalClient {

    private static final String tag = "PaymentClient";
    /**
     * volatile makes the double-checked locking in getInstance work: another thread never sees a
     * reference to a partly constructed instance.
     */
    private static volatile PayPalClient instance;
    /**
     * The order currently being paid. It is non-null between startPaymentPayment and
     * onPaypalResult, and while it is set a different order cannot start.
     */
    private SuccessOrderData confirmedPayment;
    /**
     * Kept with the pending order so that a retry or the backend confirmation can reuse its
     * clientId.
     */
    private Payment.PayPal payPal;

    public static PayPalClient getInstance() {
        PayPalClient localInstance = instance;
        // The lock is only taken while no instance exists, and the second check inside it stops
        // two racing threads from each creating one.
        if (localInstance == null) {
            synchronized (PayPalClient.class) {
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new PayPalClient();
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    /**
     * Flattens the top-level keys of the proof-of-payment JSON into a string map and sends it with
     * the order id and PayPal client id. A "confirmed" status marks the order paid and opens it.
     * Any other status or a bad-argument reply shows a dialog whose exit opens the order. A
     * network failure offers a retry with the same arguments or opening the order.
     */
    static void confirmPayment(final FragmentActivity activity, final SuccessOrderData order, final Payment.PayPal payPal, PaymentConfirmation confirmation) {
        Map<String, String> confirmResponse = new HashMap<>();
        JSONObject object = confirmation.getProofOfPayment().toJSONObject();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns non-string values such as numbers or nested objects into their text,
            // so every value fits the string map.
            confirmResponse.put(key, object.optString(key, ""));
        }
        Api.getInstance().confirmPayment(new ConfirmPaymentParam.PaypalConfirmation(order.getId(), payPal.clientId, confirmResponse)).invoke(new com.melranor.new_api.Handler<ConfirmPaymentParam, ConfirmPaymentResult>() {
            @Override
            public void onResult(ConfirmPaymentResult confirmPaymentResult) {
                // Putting the literal first keeps a null status in the else branch instead of
                // throwing.
                if ("confirmed".equals(confirmPaymentResult.status)) {
                    order.setStatus("Оплачено");
                    openPaidOrder(order, activity);
                } else {
                    Dialogs.showExitScreenDialog(activity, () -> openPaidOrder(order, activity), "Заказ не подтвержден, дождитесь нашего звонка", confirmPaymentResult.userMessage);
                }
            }

            @Override
            public void onBadArgument(MelranorError melranorError, ConfirmPaymentParam param) {
                Dialogs.showExitScreenDialog(activity, () -> openPaidOrder(order, activity), "Заказ не подтвержден", melranorError.description);

            }

            @Override
            public void onException(Exception ex) {
                Dialogs.showNetworkErrorDialog(activity, ex.getLocalizedMessage(), () -> confirmPayment(activity, order, payPal, confirmation), () -> openPaidOrder(order, activity));
            }
        });
    }

    /**
     * Both fragments are read before popBackStack, while the placeholder still holds the checkout
     * screen. That fragment must have a target fragment for the result delivery to work.
     */
    static void openPaidOrder(SuccessOrderData order, FragmentActivity activity) {
        Fragment checkoutFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
        Fragment target = checkoutFragment.getTargetFragment();
        activity.getSupportFragmentManager().popBackStack();

        Intent resultIntent = new Intent();
        // The order travels under its class name as the extra key, which the receiving fragment
        // has to read back.
        resultIntent.putExtra(SuccessOrderData.class.getName(), order);
        // The result is delivered by calling the target's onActivityResult directly, not through
        // the activity.
        target.onActivityResult(checkoutFragment.getTargetRequestCode(), Activity.RESULT_OK, resultIntent);

        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.fragment_placeholder, OrderSuccessFragment.getInstance(order)).addToBackStack("").commit();
    }

    public SuccessOrderData getConfirmedPayment() {
        if (confirmedPayment == null) throw new IllegalStateException("No confirming order");
        return confirmedPayment;
    }

    /**
     * Re-setting an equal order is allowed, but a different order, or null, throws while one is
     * pending. That is why onPaypalResult clears the field directly.
     */
    public void setConfirmedPayment(SuccessOrderData confirmedPayment) {
        if (this.confirmedPayment != null && !this.confirmedPayment.equals(confirmedPayment))
            throw new IllegalStateException("Only one order can be confirming");
        this.confirmedPayment = confirmedPayment;
    }

    public void startPaymentPayment(Payment.PayPal paypal, Activity activity, SuccessOrderData orderData) {
        setConfirmedPayment(orderData);
        this.payPal = paypal;
        Log.d(tag, "start payment");
        // Uses the live environment with card entry turned off, the order's client id and the
        // device language.
        PayPalConfiguration config = new PayPalConfiguration()
                .environment("live")
                .acceptCreditCards(false)
                .clientId(paypal.clientId)
                .languageOrLocale(Locale.getDefault().getLanguage())
                .merchantName("merchant")
                .merchantPrivacyPolicyUri(Uri.parse("https://www.paypal.com/webapps/mpp/ua/privacy-full"))
                .merchantUserAgreementUri(Uri.parse("https://www.paypal.com/webapps/mpp/ua/useragreement-full"));
        Log.d(tag, "config created");
        Intent serviceIntent = new Intent(activity, PayPalService.class);
        serviceIntent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);
        activity.startService(serviceIntent);
        Log.d(tag, "service started");
        // getCost must be a numeric string, or the BigDecimal constructor throws
        // NumberFormatException; the amount is charged in RUB.
        PayPalPayment payment = new PayPalPayment(new BigDecimal(orderData.getCost()), "RUB", formatItems(orderData.getItemCounts()), "order");
        Intent paymentIntent = new Intent(activity, PaymentActivity.class);
        paymentIntent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);
        paymentIntent.putExtra("com.paypal.android.sdk.payment", payment);
        // startService returns before the service runs, so the payment screen opens 200 ms later.
        // The result comes back under REQUEST_PAYPAL, which the result handler must match.
        new Handler().postDelayed(() -> activity.startActivityForResult(paymentIntent, MainDashboardActivity.REQUEST_PAYPAL), 200);
    }

    private String formatItems(List<OrderItem> items) {
        // joining() uses no separator, so items "Tea" x2 and "Cake" x1 give "Tea:2Cake:1".
        return Stream.of(items).map(i -> i.item.title + ":" + i.count).collect(Collectors.joining());
    }

    public void onPaypalResult(FragmentActivity activity, Optional<PaymentConfirmation> paymentConfirmation, boolean cancel) {
        // The order is read first, which throws if no payment is pending. Both fields are then
        // cleared so a new payment can start, and the local copies are used from here on.
        SuccessOrderData order = getConfirmedPayment();
        Payment.PayPal payPalCache = payPal;
        payPal = null;
        confirmedPayment = null;
        if (cancel) {
            confirmedPayment = null;
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.payment_rejected))
                    .setMessage(activity.getString(R.string.try_again_question))
                    .setPositiveButton(activity.getString(R.string.try_again), (dialog, which) -> {
                        // Retrying goes back through startPaymentPayment, which stores the order
                        // and PayPal settings again.
                        startPaymentPayment(payPalCache, activity, order);
                        dialog.dismiss();
                    }).setNegativeButton(activity.getString(R.string.cancel), (d, w) -> {
                        // On decline the order gets a still-payable status before it is shown.
                        order.setStatus("Доступно к оплате");
                        openPaidOrder(order, activity);
                    }).show();
            return;
        }
        // When not cancelled and no confirmation is present, nothing further happens, and the
        // pending state is already cleared.
        if (paymentConfirmation.isPresent()) {
            confirmPayment(activity, order, payPalCache, paymentConfirmation.get());
        }
    }
}
