// Stand-in for the openactionbar library (the action-bar view library; not served): the bar view itself.
package apps.punksta.openactionbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The bar view (layout action_bar_layout): a menu button, a title with an optional logo, and a row
 * of actions; each action view carries its Action as tag, so one click listener can tell them apart.
 */
public class SimpleTopBar extends FrameLayout implements IActionBar {
    private TextView menuView;
    private LinearLayout titleLayout;
    private ImageView logoView;
    private TextView titleView;
    private LinearLayout actionsLayout;

    // actions are told apart by identity: two of them may share an id
    private final Map<Action, View> actionViews = new IdentityHashMap<>();
    private View.OnClickListener actionClickListener;
    private View.OnClickListener menuClickListener;

    private String title;
    @DrawableRes
    private int logo;
    // null: the menu drawable keeps its own colours
    private Integer menuColor;
    private int titleGravity = GRAVITY_LEFT;
    private int mode = MODE_TITLE;

    public SimpleTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.action_bar_layout, this, true);
        menuView = (TextView) findViewById(R.id.action_bar_menu);
        titleLayout = (LinearLayout) findViewById(R.id.action_bar_title_layout);
        logoView = (ImageView) findViewById(R.id.action_bar_app_icon);
        titleView = (TextView) findViewById(R.id.action_bar_title);
        actionsLayout = (LinearLayout) findViewById(R.id.action_bar_actions);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.open_action_bar_height));

        title = context.getString(R.string.action_bar_title);
        menuView.setOnClickListener(v -> {
            if (menuClickListener != null)
                menuClickListener.onClick(v);
        });
        update();
        updateMenu();
    }

    // ------------------------------------ IActionBar ------------------------------------

    @Override
    public View getView(Action action) {
        return actionViews.get(action);
    }

    @Override
    public View getMenuIcon() {
        return menuView;
    }

    @Override
    public View getActionLayout() {
        return actionsLayout;
    }

    public void setTitle(String title) {
        this.title = title;
        update();
    }

    public void setLogo(@DrawableRes int logo) {
        this.logo = logo;
        update();
    }

    public void setActions(Action... actions) {
        actionsLayout.removeAllViews();
        actionViews.clear();
        for (Action action : actions) {
            View view = action.createView(getContext(), actionsLayout);
            view.setTag(action);
            view.setOnClickListener(this::onActionClick);
            actionsLayout.addView(view);
            actionViews.put(action, view);
        }
    }

    public void setOnMenuClickListener(View.OnClickListener listener) {
        menuClickListener = listener;
    }

    public void setOnActionClickListener(View.OnClickListener listener) {
        actionClickListener = listener;
    }

    public void setTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
        menuColor = color;
        updateMenu();
    }

    public void setTitleGravity(int gravity) {
        titleGravity = gravity;
        update();
    }

    /** MODE_ICON, MODE_TITLE or MODE_ICON_TITLE. */
    public void setUiMode(int mode) {
        this.mode = mode;
        update();
    }

    // ------------------------------------ drawing ------------------------------------

    private void onActionClick(View view) {
        if (actionClickListener != null)
            actionClickListener.onClick(view);
    }

    private void update() {
        boolean showTitle = (mode & MODE_TITLE) != 0 && !TextUtils.isEmpty(title);
        boolean showLogo = (mode & MODE_ICON) != 0 && logo != 0;

        titleView.setText(title);
        titleView.setVisibility(showTitle ? VISIBLE : GONE);

        if (showLogo) {
            logoView.setImageResource(logo);
            logoView.setMaxWidth(getResources().getDimensionPixelSize(showTitle
                    ? R.dimen.open_action_bar_image_max_width
                    : R.dimen.open_action_bar_image_max_width_without_title));
            logoView.setVisibility(VISIBLE);
        } else {
            logoView.setImageDrawable(null);
            logoView.setVisibility(GONE);
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
        if (titleGravity == GRAVITY_CENTER) {
            lp.gravity = Gravity.CENTER;
            lp.leftMargin = 0;
        } else {
            lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.open_action_bar_margin_start);
        }
        titleLayout.setLayoutParams(lp);
    }

    private void updateMenu() {
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.open_action_bar_menu_icon).mutate();
        int size = getResources().getDimensionPixelSize(R.dimen.open_action_bar_icon_height);
        icon.setBounds(0, 0, size, size);
        if (menuColor != null)
            icon.setColorFilter(menuColor, PorterDuff.Mode.SRC_IN);
        menuView.setCompoundDrawables(icon, null, null, null);
    }
}
