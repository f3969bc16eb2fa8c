/*
 * Sends a URL out of the app as an ACTION_VIEW intent started from the given activity. Blank input
 * is ignored, and when no app can handle the intent it is only logged.
 */
package com.melranor.reference.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

public class Actions {
    private static final String tag = "Actions";

    /**
     * Opens the url in whatever app handles it (the browser for http links).
     */
    public static void doUrlExternal(FragmentActivity activity, String url) {
        // A null, empty or whitespace-only string returns without starting anything. The URL is
        // trimmed before parsing, so surrounding spaces do not reach the intent.
        if (url == null || url.trim().isEmpty())
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The log shows the untrimmed string, and the exception does not reach the caller.
            Log.w(tag, "no app for " + url, e);
        }
    }
}
