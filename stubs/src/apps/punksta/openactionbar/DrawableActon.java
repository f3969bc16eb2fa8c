// Stand-in for the openactionbar library (the action-bar view library; not served): an action drawn by an icon.
package apps.punksta.openactionbar;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * An action shown as a square icon button; the title is its content description.
 */
public class DrawableActon extends Action {
    @DrawableRes
    private final int icon;

    public DrawableActon(int id, @DrawableRes int icon, String title) {
        super(id, title);
        this.icon = icon;
    }

    @Override
    protected View createView(Context context, ViewGroup parent) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.open_action_bar_action_button_size);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.open_action_bar_action_button_padding);
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setPadding(padding, padding, padding, padding);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(icon);
        view.setContentDescription(getTitle());
        return view;
    }
}
