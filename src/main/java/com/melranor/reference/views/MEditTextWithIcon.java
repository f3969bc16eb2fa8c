/*
 * A horizontal row of an icon and a single-line text field, built in code rather than inflated.
 * init reads src, hint and inputType from the layout attributes and hides the icon when there is
 * none. It also stores the hint so that updateHint can rebuild it whenever setRequired changes.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input line with an icon in front of it. The icon, the hint and the input type come from the
 * usual android:src, android:hint and android:inputType attributes of the layout.
 */
public class MEditTextWithIcon extends LinearLayout {
    // sorted by attribute id, as obtainStyledAttributes needs
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.hint, android.R.attr.inputType};

    private ImageView icon;
    private EditText input;
    private CharSequence hint;
    private boolean required;

    public MEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // 24 dp in pixels, for example 72 at density 3; the margin after the icon is a third of
        // that, 24 pixels.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(size, size);
        iconParams.rightMargin = size / 3;
        addView(icon, iconParams);

        input = new AppCompatEditText(context);
        input.setSingleLine(true);
        // Zero width with weight 1 lets the field take all the width the icon leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        Drawable drawable = null;
        int inputType = InputType.TYPE_CLASS_TEXT;
        // Without attributes the field keeps plain text input, no hint and no icon.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            drawable = a.getDrawable(0);
            hint = a.getText(1);
            inputType = a.getInt(2, inputType);
            // The TypedArray has to be recycled once its values are read.
            a.recycle();
        }
        if (drawable != null) {
            icon.setImageDrawable(drawable);
        } else {
            // GONE rather than INVISIBLE, so a missing icon takes no space.
            icon.setVisibility(View.GONE);
        }
        input.setInputType(inputType);
        updateHint();
    }

    /**
     * A required field shows " *" after its hint.
     */
    public void setRequired(boolean required) {
        this.required = required;
        updateHint();
    }

    public void setInputType(int type) {
        input.setInputType(type);
    }

    public TextView getInput() {
        return input;
    }

    /**
     * The entered text without leading and trailing spaces.
     */
    public String getValue() {
        return input.getText().toString().trim();
    }

    /**
     * The hint is rebuilt from the saved one each time, so toggling required never stacks
     * asterisks: a hint of Phone reads "Phone *" when required and "Phone" otherwise.
     */
    private void updateHint() {
        if (hint == null) {
            input.setHint(required ? "*" : null);
        } else {
            input.setHint(required ? hint + " *" : hint);
        }
    }
}
