/*
 * Describes one checkout input: id, shown title, input kind and whether it must be filled, all
 * fixed in the constructor. Unlike FieldType.fromName, nothing here maps a missing kind to TEXT,
 * so type may be null.
 */
package com.melranor.client.models;

import java.io.Serializable;

/**
 * A field the buyer fills in at checkout (name, phone, address...).
 */
public class DeliverFormField implements Serializable {
    private final String id;
    private final String title;
    private final FieldType type;
    private final boolean isRequired;

    public DeliverFormField(String id, String title, FieldType type, boolean isRequired) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.isRequired = isRequired;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public FieldType getType() {
        return type;
    }

    public boolean isRequired() {
        return isRequired;
    }
}
