/*
 * Connects an AlbumHolder's webImageView, count and title fields to the views with ids image,
 * count and title found under source, and detaches them again. bind looks up each view as required
 * and then casts it to the field's type. unbind sets the same three fields to null, so the holder
 * no longer points at the views.
 */
package com.melranor.reference.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class PhotoGalleryAdapter$AlbumHolder$$ViewBinder<T extends PhotoGalleryAdapter.AlbumHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text names the field in the error that ButterKnife raises when the id is absent from
        // source or the view has another type.
        view = finder.findRequiredView(source, R.id.image, "field 'webImageView'");
        target.webImageView = finder.castView(view, R.id.image, "field 'webImageView'");
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        target.webImageView = null;
        target.count = null;
        target.title = null;
    }
}
