package com.melranor.reference;

import static org.junit.Assert.*;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.*;

import com.melranor.client.models.*;
import com.melranor.reference.fragments.order.*;
import com.melranor.reference.models.DataFormatter;
import com.melranor.reference.utils.FragmentActionHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The cart (its rules: last unit asks, minimum cost, totals) and a cash checkout, as a new user meets them. */
public class CartTest extends AppTestBase {
    static final DataFormatter F = new DataFormatter();

    static View tap(View v) {
        v.performClick();
        idle();
        return v;
    }

    static View screen(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder).getView();
    }

    static void answer(String button) {
        tap(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
    }

    static void add(FragmentActivity a, String id) {
        FragmentActionHandler.doAction(a, new Action(ActionType.OPEN_PRODUCT, id));
        waitFor(id, () -> tap(findByText(screen(a), "Add to cart")) != null);
    }

    static EditText field(View v, String title) {
        return (EditText) ((View) findByText(v, title + " *").getParent()).findViewById(R.id.shop_checkout_field_edit);
    }

    /** From the cart: checkout by courier, payment type, name, phone, address (null: left empty), send. */
    static View checkout(FragmentActivity a, String payment, String address) {
        tap(screen(a).findViewById(R.id.fragment_cart_purchase));
        waitFor("checkout", () -> tap(findByText(screen(a), "Courier — " + F.formatCost(300))) != null);
        View v = screen(a);
        tap(findByText(v, payment));
        field(v, "Name").setText("Ivan");
        field(v, "Phone").setText("+7 900 1002030");
        field(v, "Address").setText(address);
        tap(v.findViewById(R.id.shop_checkout_send));
        return v;
    }

    private void tapIn(View v, String row, int id) {
        tap(((View) findByText(v, row).getParent().getParent()).findViewById(id));
    }

    private void shows(View v, int units, int cost, boolean belowMin) {
        assertEquals("[" + F.formatQuantity(units) + ", " + F.formatCost(cost) + (belowMin ? ", The minimum order cost is "
                + F.formatCost(10000) : "") + ", Checkout]", texts(v.findViewById(R.id.checkoutFooter)).toString());
        assertEquals(!belowMin, v.findViewById(R.id.fragment_cart_purchase).isEnabled());
    }

    @Test
    public void addRaiseDeleteAndCheckOutWithCash() {
        FragmentActivity a = launch();
        add(a, "i5");
        add(a, "i6");
        TextView counter = (TextView) a.findViewById(R.id.cart_counter);
        assertEquals("2", counter.getText().toString());
        tap((View) counter.getParent());
        View v = screen(a);
        shows(v, 2, 7180, true);
        tapIn(v, "Wave Buds White", R.id.fragment_cart_add_button);
        shows(v, 3, 10670, false);
        tapIn(v, "Wave Buds Black", R.id.fragment_cart_remove_button); // its last unit: asks first
        answer("Cancel");
        shows(v, 3, 10670, false);
        tapIn(v, "Wave Buds Black", R.id.fragment_cart_delete_button);
        answer("Delete");
        shows(v, 2, 6980, true);
        assertNull(findByText(v, "Wave Buds Black"));
        tapIn(v, "Wave Buds White", R.id.fragment_cart_add_button);
        shows(v, 3, 10470, false);

        View c = checkout(a, "Cash on delivery", null);
        assertNotNull(field(c, "Address").getError());
        assertTrue(current() instanceof ProcedureCheckoutFragment && server.getState().getOrderIds().isEmpty());
        field(c, "Address").setText("Lenina 1");
        tap(c.findViewById(R.id.shop_checkout_send));
        waitFor("order", () -> current() instanceof OrderSuccessFragment);
        String id = server.getState().getOrderIds().get(0);
        assertTrue(texts(screen(a)).containsAll(Arrays.asList("Order No. " + id, "Total: " + F.formatCost(10770))));
        assertEquals(0, ReferenceApplication.getInstance().getCart().getItemsCount());
        assertNotEquals(View.VISIBLE, counter.getVisibility());
    }
}
