/*
 * A RecyclerView holder that records which view takes a row's taps, set by its constructor to the
 * row view itself.
 */
package com.melranor.reference.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder with the view that takes the row's clicks (ClickableAdapter). It is the whole row unless
 * a subclass binds another view into clickArea.
 */
public class ClickableHolder extends RecyclerView.ViewHolder {
    public View clickArea;

    public ClickableHolder(View itemView) {
        super(itemView);
        // This default means a holder that binds no other view still has a tap target.
        clickArea = itemView;
    }
}
