package com.melranor.config.common;

import android.support.v4.app.FragmentActivity;

/**
 * Gives each config view its data source; null when the factory has nothing for that view.
 */
public interface ProviderFactory {
    <T> Provider<T> get(FragmentActivity fragmentActivity, LoadableView<T> loadableView);

    <T> UpdatesProvider<T> get(FragmentActivity fragmentActivity, UpdatableLoadableView<T> loadableView);
}
