/*
 * Adds item i1 and checks out with each payment type, running in Robolectric every payment
 * activity the app starts and feeding its result back. Without a preset result, each run ends in a
 * "Payment rejected" dialog, where Try again runs the payment again and Cancel leaves it. Only
 * after PaymentActivity gets a preset confirmation does a PayPal run pay the order. A separate
 * check serializes DeliveryMethods.
 */
package com.melranor.reference;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.melranor.new_api.Api;
import com.melranor.new_api.models.order.DeliveryMethods;
import com.melranor.new_api.models.order.PaymentType;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.view.CartViewImpl;
import com.paypal.android.sdk.payments.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;

/** Paying at checkout through the PayPal and Yandex.Money stand-ins. */
public class PaymentTest extends AppTestBase {
    private MainDashboardActivity a;

    private void checkoutWith(String payment) {
        // The cart counter's parent is the tappable cart area.
        tap((View) a.findViewById(R.id.cart_counter).getParent()); // the cart
        checkout(payment, "Lenina 1");
    }

    /** Runs the payment screen the app started, as Android would; returns the request code. */
    private int pay() throws Exception {
        // Advances the main looper 100 ms per poll until the app has recorded an activity started
        // for a result.
        waitFor("payment screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(a).peekNextStartedActivityForResult() != null;
        });
        ShadowActivity.IntentForResult s = shadowOf(a).getNextStartedActivityForResult();
        // Builds the class named by the intent's component, with that same intent, runs it through
        // setup, and returns its result code and intent to the app.
        Activity p = Robolectric.buildActivity(Class.forName(s.intent.getComponent().getClassName())
                .asSubclass(Activity.class), s.intent).setup().get();
        shadowOf(a).receiveResult(s.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        idle();
        return s.requestCode;
    }

    private void rejected(int request, String button) throws Exception {
        // The request code shows which payment flow the app started.
        assertEquals(request, pay());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Payment rejected"));
        answer(button);
    }

    @Test
    public void payByPayPalAndYandexMoney() throws Exception {
        a = launch();
        add("i1");
        checkoutWith("PayPal");
        rejected(MainDashboardActivity.REQUEST_PAYPAL, "Try again");
        rejected(MainDashboardActivity.REQUEST_PAYPAL, "Cancel");
        assertTrue(texts(current().getView()).contains("Доступно к оплате"));

        add("i1");
        checkoutWith("Yandex.Money");
        rejected(MainDashboardActivity.REQUEST_YANDEX_MONEY, "Try again");
        rejected(MainDashboardActivity.REQUEST_YANDEX_MONEY, "Cancel");
        assertTrue(current() instanceof CartViewImpl);

        // A preset confirmation with id PAY-1 and state approved makes the next PayPal run
        // succeed.
        PaymentActivity.setNextResultForTest(new PaymentConfirmation(new ProofOfPayment("PAY-1", "approved")));
        checkoutWith("PayPal");
        assertEquals(MainDashboardActivity.REQUEST_PAYPAL, pay());
        waitFor("paid order", () -> texts(current().getView()).contains("Оплачено"));
        String id = server.getState().getOrderIds().get(1);
        // The paid order is the second one the server recorded, and the screen shows its number.
        assertTrue(server.getState().getOrder(id).get("paid").getAsBoolean() && texts(current().getView()).contains("Order No. " + id));
    }

    @Test
    public void deliveryMethodsWithPaymentDataCanBeSerialized() throws Exception {
        DeliveryMethods methods = Api.getInstance().getDeliveryMethods().toBlocking().first();
        assertTrue(methods.payment.hasDataForType(PaymentType.paypal) && methods.payment.hasDataForType(PaymentType.yandex_money));
        // writeObject throws if any reachable object is not serializable, so reaching the end
        // proves the whole graph, payment data included, serializes.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(methods);
    }
}
