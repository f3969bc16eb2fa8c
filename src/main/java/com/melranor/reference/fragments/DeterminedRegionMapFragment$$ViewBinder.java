/*
 * Looks up each of the four views of a DeterminedRegionMapFragment by id in the inflated layout
 * and stores it in the matching field, then clears those fields on unbind. Each lookup calls
 * findRequiredView, which fails when the id is absent, and castView, which converts the view to
 * the field's declared type.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class DeterminedRegionMapFragment$$ViewBinder<T extends DeterminedRegionMapFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is the text ButterKnife puts in its error when the view is
        // missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.regionDetectMapView, "field 'regionDetectMapView'");
        target.regionDetectMapView = finder.castView(view, R.id.regionDetectMapView, "field 'regionDetectMapView'");
        view = finder.findRequiredView(source, R.id.regionDetectYesBtn, "field 'regionDetectYesBtn'");
        target.regionDetectYesBtn = finder.castView(view, R.id.regionDetectYesBtn, "field 'regionDetectYesBtn'");
        view = finder.findRequiredView(source, R.id.regionDetectNoBtn, "field 'regionDetectNoBtn'");
        target.regionDetectNoBtn = finder.castView(view, R.id.regionDetectNoBtn, "field 'regionDetectNoBtn'");
        view = finder.findRequiredView(source, R.id.regionDetectTitle, "field 'regionDetectTitle'");
        target.regionDetectTitle = finder.castView(view, R.id.regionDetectTitle, "field 'regionDetectTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields keeps the fragment from holding views after its view hierarchy is
        // gone.
        target.regionDetectMapView = null;
        target.regionDetectYesBtn = null;
        target.regionDetectNoBtn = null;
        target.regionDetectTitle = null;
    }
}
