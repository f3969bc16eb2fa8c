/*
 * Immutable request body that pairs a form id with its answers map, keeping the map reference as
 * passed.
 */
package com.melranor.new_api.methodParameters;

import java.util.Map;

/**
 * Body of a form answer: field id to its value (Boolean for a checkbox, String[] of value ids for
 * a select).
 */
public class ConfirmFormParam {
    public final String form_id;
    public final Map<String, Object> answers;

    public ConfirmFormParam(String formId, Map<String, Object> answers) {
        this.form_id = formId;
        this.answers = answers;
    }
}
