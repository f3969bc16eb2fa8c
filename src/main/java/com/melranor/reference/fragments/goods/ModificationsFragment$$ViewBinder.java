/*
 * ButterKnife ViewBinder for ModificationsFragment. bind looks up the required modificationsList
 * view, casts it to the field's type and sets modificationsRecyclerView; unbind nulls it again so
 * no view is kept.
 */
package com.melranor.reference.fragments.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class ModificationsFragment$$ViewBinder<T extends ModificationsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.modificationsList, "field 'modificationsRecyclerView'");
        target.modificationsRecyclerView = finder.castView(view, R.id.modificationsList, "field 'modificationsRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.modificationsRecyclerView = null;
    }
}
