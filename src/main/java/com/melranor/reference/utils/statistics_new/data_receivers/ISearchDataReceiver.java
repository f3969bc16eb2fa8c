/*
 * Receives each search: the query is never null, but its results may be.
 */
package com.melranor.reference.utils.statistics_new.data_receivers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ISearchDataReceiver
{
    void onSearch(@NonNull String query, @Nullable String results);
}
