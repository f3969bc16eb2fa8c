/*
 * Describes one registration-form field: id, title, whether it must be filled, and its input kind.
 * A null type reads as TEXT. The nested FieldType is a separate enum from client.models.FieldType
 * and has no TEXTAREA or SELECT.
 */
package com.melranor.cabinet_api.models.response;

/**
 * A field the registration form asks for.
 */
public class CabinetRegFieldResponse {
    private String id;
    private String title;
    private FieldType type;
    private boolean required;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A type the app does not know is shown as plain text.
     */
    public FieldType getType() {
        return type == null ? FieldType.TEXT : type;
    }

    public boolean isRequired() {
        return required;
    }

    public enum FieldType {
        TEXT,
        PASSWORD,
        PHONE,
        EMAIL
    }
}
