/*
 * Turns parsed configuration models into the interfaces the UI reads for screens, navigation bars
 * and left-menu items. Each build overload wraps its model in an anonymous implementation. That
 * implementation reads model fields and resolves strings and drawables through the shared
 * ConstantBuilder only when a getter is called. A screen reaches its navigation bar through the
 * same builder. The left menu is handed to LeftMenuImpl, which calls back into the item overload
 * here for each menu entry.
 */
package com.melranor.config.prototype;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.melranor.config.Util;
import com.melranor.config.block_models.BlockModel;
import com.melranor.config.prototype_models.LeftMenuItem;
import com.melranor.config.prototype_models.LeftMenuModel;
import com.melranor.config.prototype_models.NavigationBarModel;
import com.melranor.config.screenmodels.ScreenModel;
import com.melranor6739.app.R;

import java.util.List;

class InterfaceModelBuilder {

    public static IiScreens build(IApplicationData applicationDataModel, ScreensModel model, ConstantBuilder builder) {
        // Returning a lambda means the main screen's IScreen is rebuilt from the model each time
        // the result is invoked, not once here.
        return () -> build(applicationDataModel, model.getMainScreen(), builder);
    }

    private static IScreen build(IApplicationData applicationDataModel, ScreenModel model, ConstantBuilder builder) {
        return new IScreen() {
            @Override public String title(Context context) {
                return builder.getString(model.title, context);
            }

            @Override public List<BlockModel> blocks(Context context) {
                // Hands back the model's own list object, so any change a caller makes to it is
                // seen by later calls.
                return model.blockModels;
            }

            @Override public INavigationBar navigationBar(Context context) {
                // Creates a fresh INavigationBar on every call, sharing the same application data
                // and ConstantBuilder.
                return build(applicationDataModel, model.navigationBarModel, builder);
            }
        };
    }

    public static INavigationBar build(IApplicationData applicationDataModel, NavigationBarModel model, ConstantBuilder builder) {
        return new INavigationBar() {
            @Override public boolean uiFilterEnabled() {
                return false;
            }

            @Override public boolean uiCartEnabled() {
                // Cart visibility comes from the application data, not from the navigation bar
                // model.
                return applicationDataModel.isCartInActionBar();
            }

            // Text and icon modes are always left-aligned; other modes use the configured gravity
            @NonNull @Override public Gravity getGravity() {
                Mode mode = getMode();
                // Mode.text is passed to findEnum as the fallback, so a uiMode that maps to no
                // Mode still yields text mode and therefore left gravity here; Gravity.left is
                // likewise the fallback given for uiGravity.
                return mode.equals(Mode.text)
                        || mode.equals(Mode.icon_text)
                        || mode.equals(Mode.icon) ? Gravity.left : Util.findEnum(Gravity.class, model.uiGravity, Gravity.left);
            }

            @NonNull @Override public Mode getMode() {
                return Util.findEnum(Mode.class, model.uiMode, Mode.text);
            }

            @Override public int getColorBackground(Context context) {
                return ActivityCompat.getColor(context, R.color.navigation_bar_color_background);
            }

            @Override public int getColorText(Context context) {
                return ActivityCompat.getColor(context, R.color.navigation_bar_color_text);
            }

            @Nullable @Override public Integer getIconRes(Context context) {
                // R.drawable.app_logo is passed as the fallback when resolving uiIcon.
                return builder.getDrawableRes(model.uiIcon, context, R.drawable.app_logo);
            }
        };
    }

    static ILeftMenuItem build(LeftMenuItem item, ConstantBuilder builder, Context context) {
        switch (item.type) {
            // Any type other than cell lands in this branch together with header, so the item must
            // then be a LeftMenuItem.Header for the cast to succeed.
            default:
            case header: {
                LeftMenuItem.Header header = (LeftMenuItem.Header) item;
                return new ILeftMenuItem.Header() {
                    @Override public String title() {
                        // The captured context is used on every title() call, so the text is
                        // resolved at that point rather than when the item is built.
                        return builder.getString(header.title, context);
                    }

                    @Override public LeftMenuItem.Type type() {
                        return LeftMenuItem.Type.header;
                    }
                };
            }
            case cell: {
                LeftMenuItem.Cell cell = (LeftMenuItem.Cell) item;
                return new ILeftMenuItem.Cell() {
                    @Override public String title() {
                        return builder.getString(cell.title, context);
                    }

                    @Override public String actionType() {
                        return cell.actionType;
                    }

                    @Nullable @Override public Integer getIconRes() {
                        // Unlike the navigation bar icon, no fallback drawable is given here, so
                        // the icon may be null.
                        return builder.getNullableDrawableRes(cell.image, context);
                    }

                    @Nullable @Override public String actionData() {
                        return cell.actionData;
                    }

                    @Override public LeftMenuItem.Type type() {
                        return LeftMenuItem.Type.cell;
                    }
                };
            }
        }
    }

    public static ILeftMenu build(LeftMenuModel model, ConstantBuilder builder) {
        // Menu items are not built here; LeftMenuImpl converts them from the model on each
        // getItems call.
        return new LeftMenuImpl(builder, model);
    }

}
