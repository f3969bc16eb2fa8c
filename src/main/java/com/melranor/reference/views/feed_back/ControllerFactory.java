package com.melranor.reference.views.feed_back;

import com.melranor.new_api.models.feedback.Field;

/**
 * Picks the controller that shows a form field.
 */
public interface ControllerFactory {
    /**
     * @return the controller, or null for a kind of field that cannot be shown
     */
    IFeedBackFieldController build(Field field);
}
