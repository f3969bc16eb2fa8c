/*
 * An ImageView banner that is scaled to fill and cropped (CENTER_CROP). The constructor injects
 * ImageUtil through the application's injector, and setItem needs that object to load the item's
 * url.
 */
package com.melranor.config.commonviews;

import android.content.Context;
import android.widget.ImageView;

import com.melranor.config.common.ImageUtil;
import com.melranor.config.models.ImageItem;
import com.melranor.reference.ReferenceApplication;

import javax.inject.Inject;

/**
 * One banner image; a click runs the banner's own listener.
 */
public class BannerView extends ImageView {

    @Inject
    ImageUtil imageUtil;

    public BannerView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
        ReferenceApplication.getInstance().getInjector().inject(this);
    }

    public void setItem(ImageItem item) {
        imageUtil.loadImage(this, item.imageUrl());
        OnClickListener listener = item.onClick();
        setOnClickListener(listener);
        // setOnClickListener makes the view clickable even when the listener is null, so
        // clickability is set again afterwards to match.
        setClickable(listener != null);
    }
}
