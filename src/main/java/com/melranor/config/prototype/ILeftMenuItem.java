/*
 * A left menu row for display. Every row has a title and a Type, and only a Cell adds the action,
 * its argument and an optional icon resource.
 */
package com.melranor.config.prototype;

import android.support.annotation.Nullable;

import com.melranor.config.prototype_models.LeftMenuItem;

/**
 * A left menu row; check type() and cast to Header or Cell.
 */
public interface ILeftMenuItem {
    String title();

    LeftMenuItem.Type type();

    interface Header extends ILeftMenuItem {
    }

    interface Cell extends ILeftMenuItem {
        /**
         * An ActionType name.
         */
        String actionType();

        @Nullable Integer getIconRes();

        @Nullable String actionData();
    }
}
