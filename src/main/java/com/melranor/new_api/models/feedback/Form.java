/*
 * Feedback form: an id, a title and its fields, which FieldDeserializer reads into their
 * subclasses.
 */
package com.melranor.new_api.models.feedback;

import java.util.ArrayList;
import java.util.List;

public class Form {
    public String id;
    public String title;
    public List<Field> fields = new ArrayList<>();

    public static Form testForm() {
        return new Form();
    }
}
