/*
 * Base for filter views. The state and filter are kept in protected fields for subclasses, which
 * build the view in getView and, as FilterState.Listener, react to state changes.
 */
package com.melranor.reference.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melranor.client.models.filters.FilterState;
import com.melranor.client.models.filters.Filtering;

/**
 * Shows one filter of a category and keeps its view in step with the filter's state.
 * S is the state the buyer changes, F the filter description from the server.
 */
public abstract class FilterViewController<S extends FilterState, F extends Filtering> implements FilterState.Listener {
    /**
     * Not final, so subclasses may replace them.
     */
    protected S m_state;
    protected F m_filter;

    public FilterViewController(S state, F filter) {
        m_state = state;
        m_filter = filter;
    }

    public abstract View getView(Context context, ViewGroup parent, boolean addView);
}
