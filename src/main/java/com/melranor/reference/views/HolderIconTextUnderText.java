/*
 * Holder for a list row whose views ButterKnife binds by id from the row layout; the getters hand
 * those views to the adapter that fills the row.
 */
package com.melranor.reference.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melranor.reference.R;
import com.melranor.reference.views.adapters.ClickableHolder;

/**
 * Row of an icon, a title and a second line under it (layout view_icon_text_under_text).
 * deliver is the divider under the row.
 */
public class HolderIconTextUnderText extends ClickableHolder {
    @Bind(R.id.text)
    TextView textView;
    @Bind(R.id.under_title)
    TextView underText;
    @Bind(R.id.icon)
    ImageView imageView;
    @Bind(R.id.deliver)
    View deliver;

    public HolderIconTextUnderText(View itemView) {
        super(itemView);
        // Binding after super fills the fields before any getter runs, and each bound id must
        // exist in itemView.
        ButterKnife.bind(this, itemView);
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getUnderText() {
        return underText;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public View getDeliver() {
        return deliver;
    }
}
