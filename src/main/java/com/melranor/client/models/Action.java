/*
 * Holds one navigation request that cannot change after construction; the two-argument constructor
 * leaves title null. toString shows type and data only, so Actions that differ only in title print
 * the same. There is no equals, so Actions compare by identity.
 */
package com.melranor.client.models;

import java.io.Serializable;

/**
 * A navigation request: the type says what to open, data is its argument (category id, product id,
 * form id, url or html text), title is an optional screen title.
 */
public class Action implements Serializable {
    private final ActionType type;
    private final String data;
    private final String title;

    public Action(ActionType type, String data) {
        this(type, data, null);
    }

    public Action(ActionType type, String data, String title) {
        this.type = type;
        this.data = data;
        this.title = title;
    }

    public ActionType getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "Action{" + type + ", " + data + "}";
    }
}
