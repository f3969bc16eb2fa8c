/*
 * Looks up colors by the names used in the configuration.
 */
package com.melranor.config.prototype;

import android.content.Context;

public interface IColors {
    /**
     * The color named in the palette, or a literal "#RRGGBB"; null for an unknown name.
     */
    Integer getColorForName(Context context, String name);
}
