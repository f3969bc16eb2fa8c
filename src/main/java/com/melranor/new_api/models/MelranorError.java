/*
 * Immutable pair of an error code and a description for the user, which Handler.onBadArgument
 * receives along with the refused parameter.
 */
package com.melranor.new_api.models;

/**
 * An error the server reported in its body: a short code and a text for the user.
 */
public class MelranorError {
    public final String error;
    public final String description;

    public MelranorError(String error, String description, boolean fromServer) {
        this.error = error;
        this.description = description;
    }
}
