/*
 * Action bar settings of a screen: whether the filter and cart buttons show, the title Gravity,
 * whether it shows text, an icon or both, its colors, and an optional icon.
 */
package com.melranor.config.prototype;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface INavigationBar {
    enum Gravity {
        left,
        center
    }

    enum Mode {
        text,
        icon_text,
        icon
    }

    boolean uiFilterEnabled();

    boolean uiCartEnabled();

    @NonNull Gravity getGravity();

    @NonNull Mode getMode();

    int getColorBackground(Context context);

    int getColorText(Context context);

    @Nullable Integer getIconRes(Context context);
}
