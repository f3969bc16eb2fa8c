/*
 * Base for the controllers that show one feedback field. It keeps the field and an optional
 * Listener, and getView wraps the subclass's getInnerView in a padded vertical layout titled with
 * the field's title. The listener field stays null until setListener is called, so code that reads
 * it must allow for null.
 */
package com.melranor.reference.views.feed_back;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranor.new_api.models.feedback.Field;

/**
 * Shows one field of a feedback form and reports its answers through the Listener.
 *
 * @param <D> type of the answer
 * @param <T> the field
 */
public abstract class IFeedBackFieldController<D, T extends Field<D>> {
    protected T field;
    protected Listener<D> listener;

    public IFeedBackFieldController(T field) {
        this.field = field;
    }

    public void setListener(Listener<D> listener) {
        this.listener = listener;
    }

    /**
     * Builds the field's view: its title (" *" when required) above the inner view, or as the
     * text of the inner view when that is a check box. The view is added to parent and returned.
     */
    public View getView(Context context, ViewGroup parent) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // 8 dp converted to pixels for this screen's density, e.g. 16 px at density 2; it pads the
        // top and bottom only.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        container.setPadding(0, padding, 0, padding);

        // A null title becomes empty, so an untitled required field is labelled with the star
        // alone.
        String title = field.title == null ? "" : field.title;
        if (field.required) {
            title = title + " *";
        }
        // The inner view is built before the title is placed, because a CompoundButton carries the
        // title itself and gets no separate label.
        View inner = getInnerView(context, container);
        if (inner instanceof CompoundButton) {
            ((CompoundButton) inner).setText(title);
        } else {
            TextView label = new TextView(context);
            label.setText(title);
            container.addView(label);
        }
        // Added after any label, so it sits below it; the container then goes into parent, so
        // callers must not add the returned view again.
        container.addView(inner);
        parent.addView(container);
        return container;
    }

    /**
     * The returned view must have no parent yet, since getView adds it to the container.
     */
    protected abstract View getInnerView(Context context, ViewGroup parent);

    public interface Listener<D> {
        /**
         * @param correct whether the answer satisfies the field's requirements
         */
        void onDataChanged(D data, Field field, boolean correct);
    }
}
