package com.melranor.config.common;

import android.app.Application;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

/**
 * One Picasso for the app, downloading through the app's OkHttpClient.
 */
public class ImageUtil {
    private final Picasso picasso;

    public ImageUtil(Application application, OkHttpClient client) {
        picasso = new Picasso.Builder(application)
                .downloader(new OkHttpDownloader(client))
                .build();
    }

    public Picasso getPicasso() {
        return picasso;
    }

    /**
     * An empty url clears the view, so a recycled view never keeps the previous image.
     */
    public void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            picasso.cancelRequest(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        picasso.load(url).into(imageView);
    }
}
