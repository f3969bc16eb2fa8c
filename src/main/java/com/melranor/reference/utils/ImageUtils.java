/*
 * Small helpers for screen sizes and image urls.
 */
package com.melranor.reference.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

public class ImageUtils {

    /**
     * Scales by the display density and rounds to the nearest pixel, so 24 dp at density 2.0 gives
     * 48.
     */
    public static int convertToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Makes an icon url loadable: spaces around it are dropped, and a url without scheme
     * ("//host/icon.png") gets http.
     */
    public static String processThumbUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = url.trim();
        if (result.startsWith("//")) {
            result = "http:" + result;
        }
        return result;
    }
}
