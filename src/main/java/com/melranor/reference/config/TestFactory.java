/*
 * Supplies data providers for loadable views in a test setup. For a plain provider, only an
 * ImagesPagerView gets one, which yields the same one-item image list on each call; any other view
 * gets null, and the updatable variant returns null for every view.
 */
package com.melranor.reference.config;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.melranor.config.common.LoadableView;
import com.melranor.config.common.Provider;
import com.melranor.config.common.ProviderFactory;
import com.melranor.config.common.UpdatableLoadableView;
import com.melranor.config.common.UpdatesProvider;
import com.melranor.config.models.ImageItem;
import com.melranor.config.views.ImagesPagerView;
import com.melranor.reference.utils.Actions;

import java.util.Collections;

public class TestFactory implements ProviderFactory {

    @Override
    public <T> Provider<T> get(FragmentActivity fragmentActivity, LoadableView<T> loadableView) {
        // Image pagers get a single test banner that opens a link when clicked
        if (loadableView instanceof ImagesPagerView) {
            // The lambda yields a List of ImageItem, so it is cast through the raw Provider type
            // to match the caller's type parameter T.
            return (Provider<T>) (Provider) () -> Collections.singletonList(new ImageItem() {
                @Override
                public String imageUrl() {
                    return "http://img.sur.ly/thumbnails/620x343/m/storefront.example.png";
                }

                @Override
                public View.OnClickListener onClick() {
                    // The handler casts the clicked view's context to FragmentActivity, so the
                    // pager must be hosted in such an activity.
                    return (v) -> Actions.doUrlExternal((FragmentActivity) v.getContext(), "http://storefront.example/");
                }
            });
        }
        return null;
    }

    @Override
    public <T> UpdatesProvider<T> get(FragmentActivity fragmentActivity, UpdatableLoadableView<T> loadableView) {
        return null;
    }
}
