/*
 * Builds, in code, a vertical pair of a title TextView and a single-line EditText, and carries a
 * field id, a FieldType and a required flag for the code that reads the form. The title view
 * overrides setText, so every text set on it is remembered in title and shown with " *" when
 * required is true. setRequired sets that remembered text again, so the mark follows the flag
 * whichever is called first. setInputError shows errors on the EditText.
 */
package com.melranor.reference.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayout;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranor.cabinet_api.models.response.CabinetRegFieldResponse;

/**
 * One registration field: its title above the input. A required field shows " *" after the
 * title. It fills the width of the GridLayout it is added to.
 */
public class CabinetRegFieldView extends LinearLayout {
    private TextView textView;
    private EditText editText;
    private boolean required;
    /**
     * Stays TEXT until setType is called.
     */
    private CabinetRegFieldResponse.FieldType type = CabinetRegFieldResponse.FieldType.TEXT;
    private String fieldId;
    /**
     * The title text without the mark; setRequired shows it again with or without the mark.
     */
    private CharSequence title;

    public CabinetRegFieldView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // 8dp converted to pixels for this screen, used as top and bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);

        textView = new TextView(context) {
            @Override
            public void setText(CharSequence text, BufferType bufferType) {
                // keeps the plain title, so setRequired can add or drop the mark
                title = text;
                // For example, with required true, "Email" is shown as "Email *". Joining the text
                // with a String gives plain text, so any spans on a marked title are dropped.
                super.setText(required && text != null ? text + " *" : text, bufferType);
            }
        };
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new AppCompatEditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        // A width of 0 with column weight 1 makes the field take the spare width of its column.
        // The UNDEFINED specs let the GridLayout pick its row and column.
        params.width = 0;
        setLayoutParams(params);
    }

    public void setRequired(boolean required) {
        this.required = required;
        // If no title has been set yet, null is passed and the title stays empty.
        textView.setText(title);
    }

    public boolean isRequired() {
        return required;
    }

    public void setType(CabinetRegFieldResponse.FieldType type) {
        this.type = type;
    }

    public CabinetRegFieldResponse.FieldType getType() {
        return type;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public TextView getTextView() {
        return textView;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Shows the error on the input and moves the focus there.
     */
    public void setInputError(String error) {
        editText.setError(error);
        // Taking the focus puts the field, and the error set on it, in front of the user.
        editText.requestFocus();
    }
}
