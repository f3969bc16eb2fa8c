// Stand-in for the openactionbar library (the action-bar view library; not served): what a screen may do with the bar.
package apps.punksta.openactionbar;

import android.view.View;

/**
 * The top bar: a menu button on the left, a title with an optional logo, and a row of actions on
 * the right. Each action view carries its Action as tag, so one click listener can tell them apart.
 */
public interface IActionBar {
    // title gravity
    int GRAVITY_LEFT = 0;
    int GRAVITY_CENTER = 1;

    // ui mode flags: how the title part is drawn
    int MODE_ICON = 0x1;
    int MODE_TITLE = 0x2;
    int MODE_ICON_TITLE = MODE_ICON | MODE_TITLE;

    /** The view shown for this very action, or null if the action is not in the bar. */
    View getView(Action action);

    /** The menu button. */
    View getMenuIcon();

    /** The container of all action views. */
    View getActionLayout();
}
