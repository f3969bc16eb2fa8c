// Stand-in for the openactionbar library (the action-bar view library; not served): an action drawn by a layout.
package apps.punksta.openactionbar;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An action whose view is inflated from a layout (e.g. a cart icon with a counter).
 */
public class CustomViewAction extends Action {
    @LayoutRes
    private final int layout;

    public CustomViewAction(int id, String title, @LayoutRes int layout) {
        super(id, title);
        this.layout = layout;
    }

    @Override
    protected View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        view.setContentDescription(getTitle());
        return view;
    }
}
