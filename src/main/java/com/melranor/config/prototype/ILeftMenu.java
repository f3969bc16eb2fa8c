/*
 * The left menu as the app draws it: the background, the text colors, the region row with its
 * icon, texts and confirm dialog, the search hint, and the rows. Every getter takes a Context, so
 * its answer can depend on the app's resources and the device language.
 */
package com.melranor.config.prototype;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.List;

public interface ILeftMenu {
    int getBackgroundColor(Context context);

    @Nullable Integer getBackgroundImageRes(Context context);

    String getLeftMenuBackgroundName(Context context);

    int getTextPrimaryColor(Context context);

    int getTextSecondaryColor(Context context);

    Integer getRegionIconRes(Context context);

    String getRegionEmpty(Context context);

    String getRegionLoading(Context context);

    String getRegionDialogTitle(Context context);

    String getRegionDialogMessage(Context context);

    String getRegionDialogOk(Context context);

    String getRegionDialogCancel(Context context);

    String searchHintText(Context context);

    List<ILeftMenuItem> getItems(Context context);
}
