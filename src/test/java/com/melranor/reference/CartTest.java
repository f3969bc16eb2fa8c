/*
 * Adds two products by id and follows the cart footer through an added unit, a cancelled last-unit
 * remove and a delete. It then checks out with cash, where the first send fails on the empty
 * address and the second succeeds. Expected texts are built with F, so they follow the app's
 * number format. The final checks read the server's order list and the app's cart.
 */
package com.melranor.reference;

import static org.junit.Assert.*;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.*;

import com.melranor.reference.fragments.goods.ProductFragment;
import com.melranor.reference.fragments.order.*;

import org.junit.Test;

import java.util.Arrays;

/** The cart (its rules: last unit asks, minimum cost, totals) and a cash checkout, as a new user meets them. */
public class CartTest extends AppTestBase {

    private void tapIn(View v, String row, int id) {
        // The buttons are looked up in the row that holds the title, which is the title's
        // grandparent.
        tap(((View) findByText(v, row).getParent().getParent()).findViewById(id));
    }

    private void shows(View v, int units, int cost, boolean belowMin) {
        // The footer must read exactly units, cost, the minimum-cost notice when the cost is below
        // 10 000, and then Checkout.
        assertEquals("[" + F.formatQuantity(units) + ", " + F.formatCost(cost) + (belowMin ? ", The minimum order cost is "
                + F.formatCost(10000) : "") + ", Checkout]", texts(v.findViewById(R.id.checkoutFooter)).toString());
        // Checkout is enabled exactly when the notice is absent.
        assertEquals(!belowMin, v.findViewById(R.id.fragment_cart_purchase).isEnabled());
    }

    @Test
    public void addRaiseDeleteAndCheckOutWithCash() {
        FragmentActivity a = launch();
        // One unit each of i5 and i6: 2 units for 7 180.
        add("i5");
        add("i6");
        TextView counter = (TextView) a.findViewById(R.id.cart_counter);
        assertEquals("2", counter.getText().toString());
        tap((View) counter.getParent());
        View v = current().getView();
        // 7 180 is below 10 000, so the notice shows and checkout is off.
        shows(v, 2, 7180, true);
        tapIn(v, "Wave Buds White", R.id.fragment_cart_add_button);
        // One more White unit costs 10 670 − 7 180 = 3 490.
        shows(v, 3, 10670, false);
        // a tap on a row's total opens the product, as the row does, and takes no unit away
        tapIn(v, "Wave Buds White", R.id.fragment_cart_item_total_cost);
        waitFor("product", () -> current() instanceof ProductFragment);
        a.onBackPressed();
        idle();
        v = current().getView();
        shows(v, 3, 10670, false);
        tapIn(v, "Wave Buds Black", R.id.fragment_cart_remove_button); // its last unit: asks first
        // Cancel keeps the unit, so the footer is unchanged.
        answer("Cancel");
        shows(v, 3, 10670, false);
        tapIn(v, "Wave Buds Black", R.id.fragment_cart_delete_button);
        answer("Delete");
        // Deleting Black, at 10 670 − 6 980 = 3 690, leaves two White units at 2 × 3 490 = 6 980.
        shows(v, 2, 6980, true);
        assertNull(findByText(v, "Wave Buds Black"));
        tapIn(v, "Wave Buds White", R.id.fragment_cart_add_button);
        // Three White units: 3 × 3 490 = 10 470.
        shows(v, 3, 10470, false);

        View c = checkout("Cash on delivery", null);
        // The empty address gets an error and no order reaches the server.
        assertNotNull(field(c, "Address").getError());
        assertTrue(current() instanceof ProcedureCheckoutFragment && server.getState().getOrderIds().isEmpty());
        field(c, "Address").setText("Lenina 1");
        tap(c.findViewById(R.id.shop_checkout_send));
        waitFor("order", () -> current() instanceof OrderSuccessFragment);
        String id = server.getState().getOrderIds().get(0);
        // The total adds the 300 courier cost: 10 470 + 300 = 10 770.
        assertTrue(texts(current().getView()).containsAll(Arrays.asList("Order No. " + id, "Total: " + F.formatCost(10770))));
        // A successful order empties the cart and hides the counter.
        assertEquals(0, ReferenceApplication.getInstance().getCart().getItemsCount());
        assertNotEquals(View.VISIBLE, counter.getVisibility());
    }
}
