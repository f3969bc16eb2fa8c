package com.melranor.config.models;

import android.view.View;

public interface ImageItem {
    String imageUrl();

    /**
     * Null when the image does nothing on click.
     */
    View.OnClickListener onClick();
}
