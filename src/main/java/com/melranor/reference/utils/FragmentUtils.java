/*
 * Opens app screens by swapping the fragment in the activity's placeholder.
 * doOpenFragmentDependsOnInternetAccess creates the fragment by reflection, checks connectivity
 * first when the class carries @NeedInternetAccess, attaches any arguments and hands the fragment
 * to replace, which commits the transaction. Offline, nothing opens, and the error dialog's retry
 * repeats the whole request, so connectivity is checked again each time.
 */
package com.melranor.reference.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.melranor.config.prototype.INavigationBar;
import com.melranor.reference.R;
import com.melranor.reference.anotations.NeedInternetAccess;

/**
 * Every screen goes into the activity's R.id.fragment_placeholder.
 */
public class FragmentUtils {
    private static final String tag = "FragmentUtils";

    /**
     * An activity whose action bar follows a navigation-bar model (title or logo, colours, cart).
     */
    public interface ActionBarView {
        void configure(INavigationBar navigationBar);
    }

    public static void replace(FragmentActivity activity, Fragment fragment, boolean addToBackStack) {
        if (activity == null || fragment == null)
            return;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_placeholder, fragment);
        // The back-stack entry is named after the fragment's class, so going back restores the
        // screen that this one replaced.
        if (addToBackStack)
            transaction.addToBackStack(fragment.getClass().getName());
        // A screen opened from an answer that came after onSaveInstanceState must not crash.
        transaction.commitAllowingStateLoss();
    }

    public static void doOpenFragmentDependsOnInternetAccess(FragmentActivity activity, Class<? extends Fragment> fragmentClass, boolean addToBackStack) {
        doOpenFragmentDependsOnInternetAccess(activity, fragmentClass, addToBackStack, null);
    }

    /**
     * Opens a new instance of the class with the given arguments. A class marked @NeedInternetAccess
     * is opened only while online; offline the network-error dialog offers to try again.
     */
    public static void doOpenFragmentDependsOnInternetAccess(FragmentActivity activity, Class<? extends Fragment> fragmentClass, boolean addToBackStack, Bundle args) {
        if (activity == null)
            return;
        // The annotation is checked before the network, so unmarked screens open offline too; the
        // retry lambda captures all four arguments and re-enters this method.
        if (fragmentClass.isAnnotationPresent(NeedInternetAccess.class) && !isOnline(activity)) {
            Dialogs.showNetworkErrorDialog(activity, activity.getString(R.string.network_error),
                    () -> doOpenFragmentDependsOnInternetAccess(activity, fragmentClass, addToBackStack, args), null);
            return;
        }
        Fragment fragment;
        try {
            // newInstance needs a public no-argument constructor; when it fails, the error is
            // logged and the current screen stays.
            fragment = fragmentClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(tag, "can't create " + fragmentClass.getName(), e);
            return;
        }
        if (args != null)
            fragment.setArguments(args);
        replace(activity, fragment, addToBackStack);
    }

    /**
     * True only when an active network exists and reports itself connected; a missing
     * ConnectivityManager counts as offline.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null)
            return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
