/*
 * Shows a clickable label that opens a multi-choice dialog over the field's values and reports the
 * chosen item ids to the listener. The label shows the chosen texts. The controller keeps the last
 * selection, so reopening the dialog starts from the earlier choices.
 */
package com.melranor.reference.views.feed_back;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.base.Functional;
import com.melranor.new_api.models.feedback.Field;
import com.melranor.reference.R;
import com.melranor.reference.utils.Dialogs;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Select extends IFeedBackFieldController<String[], Field.Select> {
    /**
     * Last confirmed selection: passed to the dialog as the preselection and replaced each time
     * the receiver runs.
     */
    private Set<Field.SelectItems> selectItemsSet = new HashSet<>();

    public Select(Field.Select field) {
        super(field);
    }

    @Override
    protected View getInnerView(Context context, ViewGroup parent) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.feedback_label, parent, false);
        textView.setText("Выбать");
        if (field.required)
            textView.setHint("Обазательное поле");
        Functional.Receiver<Set<Field.SelectItems>> receiver = selected -> {
            boolean correct;
            // Only required fields are range-checked: with min 1 and max 3, zero or four items
            // give false and two give true.
            if (field.required)
                correct = !(selected.size() < field.min || selected.size() > field.max);
            else correct = true;
            selectItemsSet = selected;
            // An empty selection is sent as a zero-length array, together with the computed
            // validity.
            if (selected.size() == 0) {
                textView.setText("Выбрать");
                listener.onDataChanged(new String[0], field, correct);
            } else {
                // Each chosen item's text is followed by ";" and a newline, one entry per line.
                textView.setText(Stream.of(selected).map(item -> item.text + ";\n").collect(Collectors.joining()));
                List<String> ids = Stream.of(selected).map(item -> item.id).collect(Collectors.toList());
                listener.onDataChanged(ids.toArray(new String[ids.size()]), field, correct);
            }
            // An error message appears only for too few items; too many marks the data invalid
            // without setting one.
            if (!correct) {
                if (selected.size() < field.min)
                    textView.setError("Выбрано слишком мало значений");
            } else textView.setError(null);
        };
        // The dialog also receives min and max, so it can apply the same bounds while choosing.
        textView.setOnClickListener(v -> Dialogs.showMultiChoiceDialog(context, field.title, Arrays.asList(field.values), selectItemsSet, value -> value.text, receiver, field.min, field.max));
        return textView;
    }


}
