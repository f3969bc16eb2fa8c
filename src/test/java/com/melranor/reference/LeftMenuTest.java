package com.melranor.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melranor.client.models.ShopItem;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.LaunchFragment;
import com.melranor.reference.utils.MainMenu;

import org.junit.Test;

/** The frame as a user meets it: the drawer's items open their screens, back returns, the cart counter follows the cart. */
public class LeftMenuTest extends AppTestBase {
    // row text, icon (0: header), screen class, title in the bar
    static final Object[][] ROWS = {
            {"Shop", 0, null, null},
            {"Home", R.drawable.left_menu_icon_main, "LaunchFragment", "Home"},
            {"Catalogue", R.drawable.left_menu_icon_catalog, "CategoryFragment", "Smartphones"},
            {"Cart", R.drawable.left_menu_icon_cart, "CartViewImpl", "Cart"},
            {"Personal area", R.drawable.left_menu_icon_profile, "LoginFragment", "Log in"},
            {"Information", 0, null, null},
            {"Shops", R.drawable.left_menu_icon_shops, "ShopPointListFragment", "Shops"},
            {"Gallery", R.drawable.left_menu_icon_gallery, "GalleryFragment", "Gallery"},
            {"Feedback", R.drawable.left_menu_icon_feedback, "FeedBackFormFragment", "Feedback"}};

    @Test
    public void drawerCellsOpenTheirScreensBackReturnsAndCartCounterFollows() {
        MainDashboardActivity a = launch();
        waitFor("main page", () -> current() instanceof LaunchFragment && current().getView() != null);
        DrawerLayout drawer = (DrawerLayout) a.findViewById(R.id.drawer_layout);
        View left = a.findViewById(R.id.left_drawer);
        TextView title = (TextView) a.findViewById(apps.punksta.openactionbar.R.id.action_bar_title);
        ViewGroup list = (ViewGroup) a.findViewById(R.id.left_menu_list);
        assertEquals(ROWS.length, list.getChildCount());
        for (int i = 0; i < ROWS.length; i++) {
            Object[] r = ROWS[i];
            if (!drawer.isDrawerOpen(left)) a.getIActionBar().getMenuIcon().performClick();
            idle();
            assertTrue(drawer.isDrawerOpen(left));
            TextView row = (TextView) list.getChildAt(i);
            assertEquals(r[0], row.getText().toString());
            assertEquals(View.VISIBLE, row.getVisibility());
            int icon = (Integer) r[1];
            if (icon == 0) continue;
            assertEquals(r[0] + " icon", icon, shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId());
            row.performClick();
            waitFor(r[0] + " opens " + r[2] + " titled " + r[3], () -> !drawer.isDrawerOpen(left)
                    && current().getClass().getSimpleName().equals(r[2]) && current().getView() != null
                    && title.getVisibility() == View.VISIBLE && r[3].equals(title.getText().toString()));
            assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
            a.onBackPressed();
            idle();
            assertTrue(current() instanceof LaunchFragment);
            assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
            assertEquals("Home", title.getText().toString());
        }

        // the cart action's counter follows the cart; tapping it opens the cart
        View cart = a.getIActionBar().getView(MainMenu.cart);
        TextView counter = (TextView) cart.findViewById(R.id.cart_counter);
        assertTrue(cart.getVisibility() == View.VISIBLE && counter.getVisibility() != View.VISIBLE);
        ReferenceApplication.getInstance().getCart().addItem(new ShopItem("p1", "Phone",
                new ShopItem.Cost(100, 0), null, null, null), 2);
        idle();
        assertTrue(counter.getVisibility() == View.VISIBLE);
        assertEquals("2", counter.getText().toString());
        cart.performClick();
        waitFor("cart", () -> "Cart".equals(title.getText().toString()) && current().getView() != null);

        // back: the open drawer closes first, then the screen goes back, then the main page leaves the app
        a.getIActionBar().getMenuIcon().performClick();
        idle();
        a.onBackPressed();
        idle();
        assertFalse(drawer.isDrawerOpen(left));
        assertEquals("Cart", title.getText().toString());
        a.onBackPressed();
        idle();
        assertTrue(current() instanceof LaunchFragment && !a.isFinishing());
        a.onBackPressed();
        idle();
        assertTrue(a.isFinishing());
    }
}
