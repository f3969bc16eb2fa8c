package com.melranor.reference.leftmenu;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranor.config.common.Config;
import com.melranor.config.prototype.ILeftMenu;
import com.melranor.config.prototype.ILeftMenuItem;
import com.melranor.config.prototype_models.LeftMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the left menu: headers (secondary text colour) and cells (primary colour, icon),
 * in the configuration's order. A cell's tag is its ILeftMenuItem.Cell; a tap reports it.
 */
public class LeftMenuListView extends LinearLayout {

    public interface OnCellClickListener {
        void onLeftMenuCellClick(ILeftMenuItem.Cell cell);
    }

    private ILeftMenu menu;
    private OnCellClickListener listener;
    private final List<ILeftMenuItem> items = new ArrayList<>();

    public LeftMenuListView(Context context) {
        this(context, null);
    }

    public LeftMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMenu(ILeftMenu menu, OnCellClickListener listener) {
        this.menu = menu;
        this.listener = listener;
    }

    /**
     * The items shown, in order.
     */
    public List<ILeftMenuItem> getItems() {
        return new ArrayList<>(items);
    }

    /**
     * Shows the menu's items again (the configuration's left menu when none was set).
     */
    public void initByDefValues() {
        removeAllViews();
        items.clear();
        ILeftMenu source = menu;
        if (source == null && Config.get() != null)
            source = Config.get().design().getLeftMenu();
        if (source == null)
            return;
        for (ILeftMenuItem item : source.getItems(getContext())) {
            items.add(item);
            addView(item.type() == LeftMenuItem.Type.cell
                    ? createCell(source, (ILeftMenuItem.Cell) item)
                    : createHeader(source, item));
        }
    }

    private View createHeader(ILeftMenu source, ILeftMenuItem header) {
        TextView view = new TextView(getContext());
        view.setText(header.title());
        view.setTextColor(source.getTextSecondaryColor(getContext()));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setAllCaps(true);
        view.setPadding(dp(16), dp(16), dp(16), dp(6));
        view.setTag(header);
        return view;
    }

    private View createCell(ILeftMenu source, ILeftMenuItem.Cell cell) {
        TextView view = new TextView(getContext());
        view.setText(cell.title());
        view.setTextColor(source.getTextPrimaryColor(getContext()));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMinHeight(dp(48));
        view.setPadding(dp(16), 0, dp(16), 0);
        Integer icon = cell.getIconRes();
        if (icon != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            view.setCompoundDrawablePadding(dp(16));
        }
        view.setTag(cell);
        view.setClickable(true);
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onLeftMenuCellClick(cell);
        });
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
