// Stand-in for the openactionbar library (the action-bar view library; not served): one item of the bar.
package apps.punksta.openactionbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An item shown in the action area of the bar. Actions are told apart by identity (two actions may
 * share an id), so a bar keeps one view per Action object.
 */
public abstract class Action {
    private final int id;
    private final String title;

    protected Action(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Makes the view the bar shows for this action; the bar tags it and sets the click listener.
     */
    protected abstract View createView(Context context, ViewGroup parent);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + id + ", " + title + "}";
    }
}
