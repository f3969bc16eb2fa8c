/*
 * Opens the drawer through the action bar menu icon, checks the Cart row's icon and that tapping
 * it closes the drawer, sets the title and pushes one back-stack entry. Three back presses then
 * undo this one layer at a time.
 */
package com.melranor.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.LaunchFragment;

import org.junit.Test;

/** The frame as a user meets it: a drawer cell opens its screen, back closes the drawer, then the screen, then the app. */
public class LeftMenuTest extends AppTestBase {

    @Test
    public void drawerCellOpensItsScreenAndBackReturns() {
        MainDashboardActivity a = launch();
        waitFor("main page", () -> current() instanceof LaunchFragment && current().getView() != null);
        DrawerLayout drawer = (DrawerLayout) a.findViewById(R.id.drawer_layout);
        View left = a.findViewById(R.id.left_drawer);
        // The title view comes from the action bar library's resources, not the app's R.
        TextView title = (TextView) a.findViewById(apps.punksta.openactionbar.R.id.action_bar_title);
        a.getIActionBar().getMenuIcon().performClick();
        idle();
        assertTrue(drawer.isDrawerOpen(left));
        TextView row = (TextView) findByText(left, "Cart");
        // The Robolectric shadow records which resource a drawable was made from, so the row's
        // left compound drawable is compared by id.
        assertEquals(R.drawable.left_menu_icon_cart, shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId());
        row.performClick();
        waitFor("cart", () -> !drawer.isDrawerOpen(left) && "Cart".equals(title.getText().toString()) && current().getView() != null);
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());

        a.getIActionBar().getMenuIcon().performClick();
        idle();
        // The first back press only closes the reopened drawer; the title still reads Cart.
        a.onBackPressed();
        idle();
        assertFalse(drawer.isDrawerOpen(left));
        assertEquals("Cart", title.getText().toString());
        a.onBackPressed();
        idle();
        // With the back stack empty, the launch screen shows and the activity stays alive until
        // the next back press.
        assertTrue(current() instanceof LaunchFragment && !a.isFinishing());
        assertEquals("Home", title.getText().toString());
        a.onBackPressed();
        idle();
        assertTrue(a.isFinishing());
    }
}
