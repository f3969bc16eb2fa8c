/*
 * An image view that gets an ImageUtil from the application's injector when it is created and
 * loads its url through it. StopLoadScrollListener is attached to a RecyclerView and pauses
 * Picasso requests tagged with the list's context while the list is flung.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.melranor.config.common.ImageUtil;
import com.melranor.reference.ReferenceApplication;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * ImageView that loads its picture from a url through the app's ImageUtil.
 */
public class WebImageView extends AppCompatImageView {
    @Inject
    protected ImageUtil util;

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    private void inject() {
        // In the layout editor there is no running application, so injection is skipped and util
        // stays null.
        if (!isInEditMode()) {
            ReferenceApplication.getInstance().getInjector().inject(this);
        }
    }

    /**
     * Loads the picture; an empty url clears the view.
     */
    public void setUrl(String url) {
        util.loadImage(this, url);
    }

    /**
     * Pauses the picture loads of the list's context while it is flung, and resumes them when it
     * settles or is dragged slowly.
     */
    public static class StopLoadScrollListener extends RecyclerView.OnScrollListener {
        private final Picasso picasso;

        public StopLoadScrollListener(Picasso picasso) {
            this.picasso = picasso;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only requests tagged with this context are paused or resumed.
            Object tag = recyclerView.getContext();
            // SETTLING is the fling after the finger lifts; IDLE and DRAGGING both resume loading.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                picasso.pauseTag(tag);
            } else {
                picasso.resumeTag(tag);
            }
        }
    }
}
