/*
 * Serializable checkout field with plain getters. values starts empty, so select handling can
 * iterate over it without a null check unless the answer sets it to null.
 */
package com.melranor.new_api.models.order;

import java.io.Serializable;

/**
 * A field the user fills in at checkout. type is one of text, phone, email, textarea, select;
 * a select offers its values.
 */
public class Field implements Serializable {
    public String id;
    public String title;
    public String type;
    public boolean required;
    public Value[] values = new Value[0];

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    public static class Value implements Serializable {
        public String id;
        public String title;
    }
}
