/*
 * Builds a vertical stack of TextViews from the items of an ILeftMenu. setMenu only stores the
 * menu and the tap listener. Nothing appears until initByDefValues runs, which clears and rebuilds
 * every row, so call it after setMenu and again whenever the menu's items or colours change. Each
 * item becomes a header row or a clickable cell row, depending on its type.
 */
package com.melranor.reference.leftmenu;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranor.config.prototype.ILeftMenu;
import com.melranor.config.prototype.ILeftMenuItem;
import com.melranor.config.prototype_models.LeftMenuItem;
import com.melranor.reference.utils.ImageUtils;

/**
 * The rows of the left menu: headers (secondary text colour) and cells (primary colour, icon),
 * in the configuration's order. A tap on a cell reports it.
 */
public class LeftMenuListView extends LinearLayout {

    /**
     * Receives the Cell object of the tapped row.
     */
    public interface OnCellClickListener {
        void onLeftMenuCellClick(ILeftMenuItem.Cell cell);
    }

    private ILeftMenu menu;
    private OnCellClickListener listener;

    /**
     * Only the attribute-set constructor exists, so the view is meant to be inflated from a
     * layout.
     */
    public LeftMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Does not redraw; initByDefValues has to run afterwards for the new menu to appear.
     */
    public void setMenu(ILeftMenu menu, OnCellClickListener listener) {
        this.menu = menu;
        this.listener = listener;
    }

    /**
     * Shows the menu's items again.
     */
    public void initByDefValues() {
        // Clearing first keeps repeated calls from doubling the rows. With no menu set, the view
        // is left empty.
        removeAllViews();
        ILeftMenu source = menu;
        if (source == null)
            return;
        for (ILeftMenuItem item : source.getItems(getContext())) {
            // Any type other than cell becomes a header, and only cell items are cast to Cell.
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
        // The padding is 16dp on the sides and top and 6dp below, which places a header close to
        // the cells under it.
        view.setPadding(ImageUtils.convertToPx(getContext(), 16), ImageUtils.convertToPx(getContext(), 16),
                ImageUtils.convertToPx(getContext(), 16), ImageUtils.convertToPx(getContext(), 6));
        return view;
    }

    private View createCell(ILeftMenu source, ILeftMenuItem.Cell cell) {
        TextView view = new TextView(getContext());
        view.setText(cell.title());
        view.setTextColor(source.getTextPrimaryColor(getContext()));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Each cell row is at least 48dp high, with its text centred vertically and 16dp side
        // padding.
        view.setMinHeight(ImageUtils.convertToPx(getContext(), 48));
        view.setPadding(ImageUtils.convertToPx(getContext(), 16), 0, ImageUtils.convertToPx(getContext(), 16), 0);
        // A null icon resource means a text-only row. Otherwise the icon is drawn at the left edge
        // with 16dp between it and the text.
        Integer icon = cell.getIconRes();
        if (icon != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            view.setCompoundDrawablePadding(ImageUtils.convertToPx(getContext(), 16));
        }
        view.setClickable(true);
        // The listener field is read at tap time, so a later setMenu with another listener also
        // affects rows already built.
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onLeftMenuCellClick(cell);
        });
        return view;
    }
}
