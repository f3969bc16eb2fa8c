/*
 * Holds the Picasso instance that Picasso.with gives for the application, for all config views.
 * loadImage either clears a view or starts a load tagged with the view's context, so Picasso can
 * pause or resume together all loads that share a context.
 */
package com.melranor.config.common;

import android.app.Application;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

/**
 * One Picasso for the app: Picasso.with's, tagging loads with the view's context, by which the
 * gallery pauses them while it is flung.
 */
public class ImageUtil {
    private final Picasso picasso;

    public ImageUtil(Application application, OkHttpClient client) {
        picasso = Picasso.with(application);
    }

    public Picasso getPicasso() {
        return picasso;
    }

    /**
     * An empty url clears the view, so a recycled view never keeps the previous image.
     */
    public void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            // Cancelling first keeps an earlier load that is still running from filling the
            // cleared view later.
            picasso.cancelRequest(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        picasso.load(url).tag(imageView.getContext()).into(imageView);
    }
}
