/*
 * Holds only the message shown to the user after sending.
 */
package com.melranor.new_api.models.feedback;

/**
 * The server's answer to a sent form.
 */
public class FormConfirm {
    public String userMessage;
}
