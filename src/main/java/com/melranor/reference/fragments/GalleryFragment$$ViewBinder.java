/*
 * ButterKnife ViewBinder for GalleryFragment. bind finds the required list view and progress view
 * by id in the source and writes them into the target's fields, failing with the quoted field name
 * when one is missing. unbind clears both references.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class GalleryFragment$$ViewBinder<T extends GalleryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_album_listView, "field 'layout'");
        target.layout = finder.castView(view, R.id.fragment_album_listView, "field 'layout'");
        view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
        target.progressView = view;
    }

    @Override
    public void unbind(T target) {
        target.layout = null;
        target.progressView = null;
    }
}
