/*
 * Models a multi-choice filter and the user's ticks on it. FilteringFlag keeps the server's
 * key-to-title map in JSON order. FilterFlagState copies those keys once, starts each one unticked
 * and turns the ticked ones into a request value.
 */
package com.melranor.client.models.filters;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A multi-choice filter: values maps each flag key to its title, e.g. {"red": "Красный"}.
 */
public class FilteringFlag extends Filtering {
    @SerializedName("values")
    private LinkedHashMap<String, String> values;

    public List<String> getKeys() {
        // A fresh copy on each call, so changing the returned list leaves values untouched; an
        // absent map gives an empty list.
        return values == null ? new ArrayList<String>() : new ArrayList<>(values.keySet());
    }

    /**
     * Title of one flag; the key itself when the server gave none.
     */
    public String getTitle(String key) {
        String title = values == null ? null : values.get(key);
        // A key the map does not contain also falls back to itself, e.g. getTitle("xl") gives
        // "xl".
        return title == null ? key : title;
    }

    /**
     * Chosen flags of one FilteringFlag: every key has an entry, false until ticked.
     */
    public static class FilterFlagState extends FilterState {
        private final Map<String, String> flags = new LinkedHashMap<>();
        /**
         * Handed out live by getSelectedFlags: a caller ticks a flag by putting true here, and
         * getRequestValue reads this same map.
         */
        private final Map<String, Boolean> selectedFlags = new LinkedHashMap<>();

        public FilterFlagState(FilteringFlag filter) {
            for (String key : filter.getKeys()) {
                flags.put(key, filter.getTitle(key));
                selectedFlags.put(key, false);
            }
        }

        public Map<String, String> getFlags() {
            return flags;
        }

        public Map<String, Boolean> getSelectedFlags() {
            return selectedFlags;
        }

        /**
         * The ticked keys, in flag order, or null when none is ticked.
         */
        @Override
        public Object getRequestValue() {
            // Walks flags rather than selectedFlags so the result keeps server order; a missing or
            // null entry counts as unticked.
            List<String> selected = Stream.of(flags.keySet())
                    .filter(key -> Boolean.TRUE.equals(selectedFlags.get(key)))
                    .collect(Collectors.toList());
            return selected.isEmpty() ? null : selected;
        }
    }
}
