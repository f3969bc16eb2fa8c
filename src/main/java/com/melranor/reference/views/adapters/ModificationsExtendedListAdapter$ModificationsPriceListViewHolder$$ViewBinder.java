package com.melranor.reference.views.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.R;
import com.melranor.reference.views.WebImageView;

public class ModificationsExtendedListAdapter$ModificationsPriceListViewHolder$$ViewBinder<T extends ModificationsExtendedListAdapter.ModificationsPriceListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.modificationIcon, "field 'modificationIcon'");
        target.modificationIcon = (WebImageView) finder.castView(view, R.id.modificationIcon, "field 'modificationIcon'");
        view = (View) finder.findRequiredView(source, R.id.modificationTitle, "field 'modificationTitle'");
        target.modificationTitle = (TextView) finder.castView(view, R.id.modificationTitle, "field 'modificationTitle'");
        view = (View) finder.findRequiredView(source, R.id.modificationPrice, "field 'modificationPrice'");
        target.modificationPrice = (TextView) finder.castView(view, R.id.modificationPrice, "field 'modificationPrice'");
        // The radio button is stored in the field named modificationCheckBox. The message names
        // that field, not the view id.
        view = (View) finder.findRequiredView(source, R.id.modificationRadioButton, "field 'modificationCheckBox'");
        target.modificationCheckBox = (RadioButton) finder.castView(view, R.id.modificationRadioButton, "field 'modificationCheckBox'");
    }

    /**
     * Only drops the references; listeners set on the views stay attached.
     */
    @Override
    public void unbind(final T target) {
        target.modificationIcon = null;
        target.modificationTitle = null;
        target.modificationPrice = null;
        target.modificationCheckBox = null;
    }
}
