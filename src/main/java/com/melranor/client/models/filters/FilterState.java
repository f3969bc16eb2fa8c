/*
 * Keeps a listener list for one filter choice and a hook for the value that subclasses send. Each
 * listener is stored once, compared by equals, and is called with this state.
 */
package com.melranor.client.models.filters;

import java.util.ArrayList;
import java.util.List;

/**
 * The buyer's current choice for one Filtering. Listeners are told after each change.
 */
public abstract class FilterState {

    public interface Listener {
        void onChange(FilterState state);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners() {
        // Walking a copy lets a listener add or remove listeners during a notice without a
        // ConcurrentModificationException; such changes take effect on the next notice.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    /**
     * The value sent to the server for this filter, or null when nothing is chosen.
     */
    public abstract Object getRequestValue();
}
