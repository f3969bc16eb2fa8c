/*
 * Wraps an AppCompat check box as a feedback field controller with a Boolean value. The base class
 * supplies `field` and `listener`, and each checked state is reported through the listener, always
 * as valid.
 */
package com.melranor.reference.views.feed_back;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.ViewGroup;

import com.melranor.new_api.models.feedback.Field;

public class CheckBox extends IFeedBackFieldController<Boolean, Field.ChechBox> {
    private android.widget.CheckBox checkBox;

    public CheckBox(Field.ChechBox field) {
        super(field);
    }


    @Override
    protected View getInnerView(Context context, ViewGroup parent) {
        checkBox = new AppCompatCheckBox(context);
        // Each toggle forwards the new checked state and marks it valid, so this field never
        // reports an error.
        checkBox.setOnCheckedChangeListener((button,isChecked)-> listener.onDataChanged(isChecked, field, true));
        return checkBox;
    }

    @Override
    public void setListener(Listener<Boolean> listener) {
        super.setListener(listener);
        // Reports false right after the listener is attached, so an untouched box counts as an
        // answered, unchecked field.
        listener.onDataChanged(false, field, true);
    }
}
