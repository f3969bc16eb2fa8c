/*
 * Wraps a list answer. getItems never returns null: when items is null, each call hands out a new
 * empty list.
 */
package com.melranor.cabinet_api.models.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list answer: {"items":[...]}.
 */
public class CabinetItemsWrapper<T> implements Serializable {
    private List<T> items = new ArrayList<>();

    public CabinetItemsWrapper() {
    }

    public CabinetItemsWrapper(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items == null ? new ArrayList<>() : items;
    }
}
