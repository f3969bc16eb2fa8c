/*
 * Resolves names from the configuration in two ways. Strings go to the StringProvider given at
 * construction, and drawables are looked up by name among the resources of the app's package.
 * getDrawableRes builds on getNullableDrawableRes and only adds a fallback id.
 */
package com.melranor.config.prototype;

import android.content.Context;
import android.text.TextUtils;

/**
 * Resolves the names written in the configuration: translation keys to strings, drawable names to
 * resource ids of the app.
 */
public class ConstantBuilder {
    private final StringProvider strings;

    public ConstantBuilder(StringProvider strings) {
        this.strings = strings;
    }

    public String getString(String key, Context context) {
        return strings.getString(key, context);
    }

    /**
     * A text that is not a translation key is returned as written.
     */
    public String getOptString(String keyOrText, Context context) {
        return strings.optString(keyOrText, keyOrText, context);
    }

    public Integer getDrawableRes(String name, Context context, int fallbackRes) {
        Integer res = getNullableDrawableRes(name, context);
        return res != null ? res : fallbackRes;
    }

    /**
     * Null for a null name or a drawable the app does not have.
     */
    public Integer getNullableDrawableRes(String name, Context context) {
        if (TextUtils.isEmpty(name))
            return null;
        // An empty name never reaches this lookup. The name is trimmed first, so " ic_menu " finds
        // ic_menu. getIdentifier returns 0 when no drawable has that name in the app's package,
        // and 0 becomes null.
        int res = context.getResources().getIdentifier(name.trim(), "drawable", context.getPackageName());
        return res == 0 ? null : res;
    }
}
