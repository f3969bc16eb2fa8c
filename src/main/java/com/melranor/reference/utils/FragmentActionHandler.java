/*
 * Maps an Action's type to a screen change on the given activity. Most types replace the current
 * fragment through FragmentUtils.replace with the back-stack flag set. Cart, profile and shops go
 * through doOpenFragmentDependsOnInternetAccess with the fragment class, and OPEN_URL leaves the
 * app through Actions.doUrlExternal. The action's data string is the single argument for screens
 * that take one, and its title goes to screens that show one.
 */
package com.melranor.reference.utils;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.melranor.client.models.Action;
import com.melranor.reference.fragments.FeedBackFormFragment;
import com.melranor.reference.fragments.GalleryFragment;
import com.melranor.reference.fragments.LaunchFragment;
import com.melranor.reference.fragments.ProfileFragment;
import com.melranor.reference.fragments.goods.CategoryFragment;
import com.melranor.reference.fragments.goods.ProductFragment;
import com.melranor.reference.fragments.shopinfo.ShopPointListFragment;
import com.melranor.reference.fragments.support.WebStaticFragment;
import com.melranor.reference.view.CartViewImpl;

/**
 * Opens the screen an Action names (left-menu cells, banners, product links). Screens are added
 * to the back stack, so back returns to where the action was started.
 */
public class FragmentActionHandler {
    private static final String tag = "FragmentActionHandler";

    public static void doAction(FragmentActivity activity, Action action) {
        // Switching on a null enum would throw, so a missing activity, action or type returns
        // silently.
        if (activity == null || action == null || action.getType() == null)
            return;
        String data = action.getData();
        switch (action.getType()) {
            case OPEN_MAIN:
                // OPEN_MAIN ignores the action's data.
                FragmentUtils.replace(activity, new LaunchFragment(), true);
                break;
            case OPEN_CATALOG:
                // The data string is the first argument; the second is always null here.
                FragmentUtils.replace(activity, CategoryFragment.getInstance(data, null), true);
                break;
            case OPEN_PRODUCT:
                FragmentUtils.replace(activity, ProductFragment.getInstance(data), true);
                break;
            case OPEN_CART:
                // These three pass the fragment class, not an instance, and leave the choice of
                // what to show to FragmentUtils.
                FragmentUtils.doOpenFragmentDependsOnInternetAccess(activity, CartViewImpl.class, true);
                break;
            case OPEN_PROFILE:
                FragmentUtils.doOpenFragmentDependsOnInternetAccess(activity, ProfileFragment.class, true);
                break;
            case OPEN_SHOPS:
                FragmentUtils.doOpenFragmentDependsOnInternetAccess(activity, ShopPointListFragment.class, true);
                break;
            case OPEN_GALLERY:
                // The gallery gets the action's title, not its data.
                FragmentUtils.replace(activity, GalleryFragment.getInstance(action.getTitle()), true);
                break;
            case OPEN_FEEDBACK:
                FragmentUtils.replace(activity, FeedBackFormFragment.getInstance(data), true);
                break;
            case OPEN_URL:
                Actions.doUrlExternal(activity, data);
                break;
            case DO_OPEN_HTML_CONTENT:
                // The data is the HTML itself and is shown inside the app, unlike OPEN_URL, whose
                // data is opened outside.
                FragmentUtils.replace(activity, WebStaticFragment.getInstance(data, action.getTitle()), true);
                break;
            default:
                // Types without a case are only logged; the current screen stays as it is.
                Log.w(tag, "no screen for " + action);
        }
    }
}
