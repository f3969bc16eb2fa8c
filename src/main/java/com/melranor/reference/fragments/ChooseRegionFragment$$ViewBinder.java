/*
 * ButterKnife ViewBinder that looks up the required regionPickerList view in the source, casts it
 * to the field's type and stores it on the target; unbind drops the reference so the target keeps
 * no view once its view is gone.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class ChooseRegionFragment$$ViewBinder<T extends ChooseRegionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.regionPickerList, "field 'regionPickerList'");
        target.regionPickerList = finder.castView(view, R.id.regionPickerList, "field 'regionPickerList'");
    }

    @Override
    public void unbind(T target) {
        target.regionPickerList = null;
    }
}
