/*
 * Picks a feedback controller by the field's runtime type: ChechBox gets CheckBox, Select gets
 * Select, and any other field, null included, gets null.
 */
package com.melranor.reference.views.feed_back;

import com.melranor.new_api.models.feedback.Field;

/**
 * Check boxes and selects; other kinds of field are skipped.
 */
public class FactoryImplimentaiton implements ControllerFactory {
    @Override
    public IFeedBackFieldController build(Field field) {
        if (field instanceof Field.ChechBox) {
            return new CheckBox((Field.ChechBox) field);
        } else if (field instanceof Field.Select) {
            return new Select((Field.Select) field);
        }
        return null;
    }
}
