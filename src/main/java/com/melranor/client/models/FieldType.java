/*
 * Lists the input kinds of checkout form fields.
 */
package com.melranor.client.models;

import java.util.Locale;

/**
 * Input kind of a checkout form field.
 */
public enum FieldType {
    TEXT,
    PHONE,
    EMAIL,
    TEXTAREA,
    SELECT;

    /**
     * Server names are matched case-insensitively; an unknown or missing name is TEXT.
     */
    public static FieldType fromName(String name) {
        if (name != null) {
            try {
                // Trimming and uppercasing let " phone " match PHONE; Locale.US keeps the result
                // stable under default locales whose case rules differ, such as Turkish.
                return valueOf(name.trim().toUpperCase(Locale.US));
            } catch (IllegalArgumentException ignore) {
            }
        }
        return TEXT;
    }
}
