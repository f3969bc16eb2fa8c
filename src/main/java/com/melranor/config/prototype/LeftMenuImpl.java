/*
 * Serves the left menu's look and text to the UI from a LeftMenuModel. Colors come straight from
 * fixed app color resources. Strings and icons named in the model are resolved through the
 * ConstantBuilder on each call. Nothing is cached, so every getter reflects the context it is
 * given. Menu entries are converted one by one by InterfaceModelBuilder into ILeftMenuItem
 * objects.
 */
package com.melranor.config.prototype;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.config.prototype_models.LeftMenuItem;
import com.melranor.config.prototype_models.LeftMenuModel;
import com.melranor6739.app.R;

import java.util.List;

final class LeftMenuImpl implements ILeftMenu {
    final ConstantBuilder builder;
    final LeftMenuModel model;

    LeftMenuImpl(ConstantBuilder builder, LeftMenuModel model) {
        this.builder = builder;
        this.model = model;
    }

    @Override public int getBackgroundColor(Context context) {
        return ActivityCompat.getColor(context, R.color.menu_background_color);
    }

    @Nullable @Override public Integer getBackgroundImageRes(Context context) {
        // Looks up the fixed name from getLeftMenuBackgroundName with the nullable lookup, so the
        // result may be null when no background image is set.
        return builder.getNullableDrawableRes(getLeftMenuBackgroundName(context), context);
    }

    @Override public String getLeftMenuBackgroundName(Context context) {
        return "left_menu_background";
    }

    @Override public int getTextPrimaryColor(Context context) {
        return ActivityCompat.getColor(context, R.color.menu_text_primary_color);
    }

    @Override public int getTextSecondaryColor(Context context) {
        return ActivityCompat.getColor(context, R.color.menu_text_secondary_color);
    }

    @Override public Integer getRegionIconRes(Context context) {
        // R.drawable.ui_location_black is passed as the fallback when resolving changeRegionIcon.
        return builder.getDrawableRes(model.changeRegionIcon, context, R.drawable.ui_location_black);
    }

    @Override public String getRegionEmpty(Context context) {
        return builder.getString(model.changeRegionEmpty, context);
    }

    @Override public String getRegionLoading(Context context) {
        return builder.getString(model.changeRegionTitleLoading, context);
    }

    @Override public String getRegionDialogTitle(Context context) {
        return builder.getString(model.changeRegionDialogTitle, context);
    }

    @Override public String getRegionDialogMessage(Context context) {
        return builder.getString(model.changeRegionDialogMessage, context);
    }

    @Override public String getRegionDialogOk(Context context) {
        return builder.getString(model.changeRegionDialogOk, context);
    }

    @Override public String getRegionDialogCancel(Context context) {
        return builder.getString(model.changeRegionDialogCancel, context);
    }

    @Override public String searchHintText(Context context) {
        return builder.getString(model.searchHintText, context);
    }

    @Override public List<ILeftMenuItem> getItems(Context context) {
        // Builds a new list on every call, keeping the order of model.menuItems and passing the
        // given context to each item's getters.
        return Stream.of(model.menuItems)
                .map((LeftMenuItem item) -> InterfaceModelBuilder.build(item, builder, context))
                .collect(Collectors.toList());
    }
}
