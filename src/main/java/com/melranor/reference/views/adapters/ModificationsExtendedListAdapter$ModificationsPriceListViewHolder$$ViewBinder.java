/*
 * Fills the four view fields of a modification card holder and clears them again on unbind. For
 * each id, bind finds the view in source with findRequiredView, which fails with the quoted field
 * description if the layout lacks it. It then casts the view to the field's declared type.
 */
package com.melranor.reference.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class ModificationsExtendedListAdapter$ModificationsPriceListViewHolder$$ViewBinder<T extends ModificationsExtendedListAdapter.ModificationsPriceListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.modificationIcon, "field 'modificationIcon'");
        target.modificationIcon = finder.castView(view, R.id.modificationIcon, "field 'modificationIcon'");
        view = finder.findRequiredView(source, R.id.modificationTitle, "field 'modificationTitle'");
        target.modificationTitle = finder.castView(view, R.id.modificationTitle, "field 'modificationTitle'");
        view = finder.findRequiredView(source, R.id.modificationPrice, "field 'modificationPrice'");
        target.modificationPrice = finder.castView(view, R.id.modificationPrice, "field 'modificationPrice'");
        // The layout's radio button id is bound to the field named modificationCheckBox, and the
        // description string names the field, not the id.
        view = finder.findRequiredView(source, R.id.modificationRadioButton, "field 'modificationCheckBox'");
        target.modificationCheckBox = finder.castView(view, R.id.modificationRadioButton, "field 'modificationCheckBox'");
    }

    @Override
    public void unbind(final T target) {
        target.modificationIcon = null;
        target.modificationTitle = null;
        target.modificationPrice = null;
        target.modificationCheckBox = null;
    }
}
