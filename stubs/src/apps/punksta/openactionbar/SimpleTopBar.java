// Stand-in for the openactionbar library (the action-bar view library; not served): the bar view itself.
package apps.punksta.openactionbar;

import android.content.Context;
import android.content.res.TypedArray;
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
 * The bar view (layout action_bar_layout). XML attributes (styleable SimpleTopBar): title_text,
 * title_color, title_gravity (left|center), logo_res, menu_res, menu_color, ui_mode (flags icon,
 * title, iconTitle, menuIcon, menuTitle, menuIconTitle).
 */
public class SimpleTopBar extends FrameLayout implements IActionBar {
    private static final String MENU_TITLE = "Меню";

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
    @DrawableRes
    private int menuRes = R.drawable.open_action_bar_menu_icon;
    // null: the menu drawable keeps its own colours
    private Integer menuColor;
    private int titleGravity = GRAVITY_LEFT;
    private int mode = MODE_TITLE | MODE_MENU_ICON;

    public SimpleTopBar(Context context) {
        this(context, null);
    }

    public SimpleTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.action_bar_layout, this, true);
        menuView = (TextView) findViewById(R.id.action_bar_menu);
        titleLayout = (LinearLayout) findViewById(R.id.action_bar_title_layout);
        logoView = (ImageView) findViewById(R.id.action_bar_app_icon);
        titleView = (TextView) findViewById(R.id.action_bar_title);
        actionsLayout = (LinearLayout) findViewById(R.id.action_bar_actions);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.open_action_bar_height));

        title = context.getString(R.string.action_bar_title);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleTopBar, defStyleAttr, 0);
            try {
                if (a.hasValue(R.styleable.SimpleTopBar_title_text))
                    title = a.getString(R.styleable.SimpleTopBar_title_text);
                if (a.hasValue(R.styleable.SimpleTopBar_title_color))
                    titleView.setTextColor(a.getColor(R.styleable.SimpleTopBar_title_color, 0));
                titleGravity = a.getInt(R.styleable.SimpleTopBar_title_gravity, titleGravity);
                logo = a.getResourceId(R.styleable.SimpleTopBar_logo_res, 0);
                menuRes = a.getResourceId(R.styleable.SimpleTopBar_menu_res, menuRes);
                if (a.hasValue(R.styleable.SimpleTopBar_menu_color))
                    menuColor = a.getColor(R.styleable.SimpleTopBar_menu_color, 0);
                mode = mergeMode(mode, a.getInt(R.styleable.SimpleTopBar_ui_mode, 0));
            } finally {
                a.recycle();
            }
        }
        menuView.setOnClickListener(v -> {
            if (menuClickListener != null)
                menuClickListener.onClick(v);
        });
        update();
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

    @Override
    public void setTitle(String title) {
        this.title = title;
        update();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setLogo(@DrawableRes int logo) {
        this.logo = logo;
        update();
    }

    @Override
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

    @Override
    public void setOnMenuClickListener(View.OnClickListener listener) {
        menuClickListener = listener;
    }

    @Override
    public void setOnActionClickListener(View.OnClickListener listener) {
        actionClickListener = listener;
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
        menuColor = color;
        update();
    }

    @Override
    public void setTitleGravity(int gravity) {
        titleGravity = gravity;
        update();
    }

    @Override
    public void setUiMode(int mode) {
        this.mode = mergeMode(this.mode, mode);
        update();
    }

    // ------------------------------------ drawing ------------------------------------

    private void onActionClick(View view) {
        if (actionClickListener != null)
            actionClickListener.onClick(view);
    }

    /** The title part of newMode replaces the old one; so does its menu part, when it has one. */
    private static int mergeMode(int oldMode, int newMode) {
        int titlePart = (newMode & MODE_ICON_TITLE) != 0 ? newMode & MODE_ICON_TITLE : oldMode & MODE_ICON_TITLE;
        int menuPart = (newMode & MODE_MENU_ICON_TITLE) != 0 ? newMode & MODE_MENU_ICON_TITLE : oldMode & MODE_MENU_ICON_TITLE;
        return titlePart | menuPart;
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

        updateMenu();
    }

    private void updateMenu() {
        Drawable icon = null;
        if ((mode & MODE_MENU_ICON) != 0 && menuRes != 0) {
            icon = ContextCompat.getDrawable(getContext(), menuRes);
            if (icon != null) {
                icon = icon.mutate();
                int size = getResources().getDimensionPixelSize(R.dimen.open_action_bar_icon_height);
                icon.setBounds(0, 0, size, size);
                if (menuColor != null)
                    icon.setColorFilter(menuColor, PorterDuff.Mode.SRC_IN);
            }
        }
        menuView.setCompoundDrawables(icon, null, null, null);
        menuView.setText((mode & MODE_MENU_TITLE) != 0 ? MENU_TITLE : "");
        if (menuColor != null)
            menuView.setTextColor(menuColor);
    }
}
