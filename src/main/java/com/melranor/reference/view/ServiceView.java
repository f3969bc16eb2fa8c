/*
 * Defines a screen that shows a picture, region title, list of shop points and one button.
 */
package com.melranor.reference.view;

import android.view.View;

import com.melranor.new_api.models.ShopPoint;

import java.util.List;

/**
 * Inherits progress and content toggling, so presenters can show loading first.
 */
public interface ServiceView extends LoadableView {

    void showPicture(String url);
    void showRegionTitle(String title);
    void showServices(List<ShopPoint> services);
    void showTitle(String title);
    void setUpButton(String title, View.OnClickListener listener);
}
