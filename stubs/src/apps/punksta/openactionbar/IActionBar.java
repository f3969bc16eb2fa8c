// Stand-in for the openactionbar library (the action-bar view library; not served): what a screen may do with the bar.
package apps.punksta.openactionbar;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.View;

/**
 * The top bar: a menu button on the left, a title with an optional logo, and a row of actions on
 * the right. Each action view carries its Action as tag, so one click listener can tell them apart.
 */
public interface IActionBar {
    // title gravity (attr title_gravity)
    int GRAVITY_LEFT = 0;
    int GRAVITY_CENTER = 1;

    // ui mode flags (attr ui_mode): how the title part and the menu button are drawn
    int MODE_ICON = 0x1;
    int MODE_TITLE = 0x2;
    int MODE_ICON_TITLE = MODE_ICON | MODE_TITLE;
    int MODE_MENU_ICON = 0x10;
    int MODE_MENU_TITLE = 0x20;
    int MODE_MENU_ICON_TITLE = MODE_MENU_ICON | MODE_MENU_TITLE;

    /** The view shown for this very action, or null if the action is not in the bar. */
    View getView(Action action);

    /** The menu button. */
    View getMenuIcon();

    /** The container of all action views. */
    View getActionLayout();

    void setTitle(String title);

    /** 0 removes the logo. */
    void setLogo(@DrawableRes int logo);

    /** Replaces the actions; every one gets a view, in the given order. */
    void setActions(Action... actions);

    void setOnMenuClickListener(View.OnClickListener listener);

    /** Gets the clicked action view; its tag is the Action. */
    void setOnActionClickListener(View.OnClickListener listener);

    void setBackgroundColor(@ColorInt int color);

    /** Colour of the title and of the menu button. */
    void setTextColor(@ColorInt int color);

    /** GRAVITY_LEFT or GRAVITY_CENTER. */
    void setTitleGravity(int gravity);

    /**
     * MODE_ICON, MODE_TITLE or MODE_ICON_TITLE, optionally or-ed with a MODE_MENU_* flag; without a
     * menu flag the menu button keeps its mode.
     */
    void setUiMode(int mode);
}
