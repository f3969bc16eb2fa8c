/*
 * Builds a row showing the current sort type and lets the user pick another from a dialog. The
 * dialog lists the given sorts by their string form; a pick is passed to the change listener and
 * then shown in the row's button.
 */
package com.melranor.reference.filters;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.base.Functional;
import com.melranor.client.models.SortingType;
import com.melranor.reference.R;

import java.util.List;

public class SortingViewController {

    /**
     * attachToRoot is passed to inflate.
     */
    public static View createView(ViewGroup parent, boolean attachToRoot, SortingType current,
                                  Functional.ChangeListener<SortingType> onChange, List<SortingType> sorts) {
        Context context = parent.getContext();
        final View resultView = LayoutInflater.from(context).inflate(R.layout.filter_flag_view, parent, attachToRoot);
        ((TextView) resultView.findViewById(R.id.filter_view_title)).setText(context.getString(R.string.sorting));
        TextView title = (TextView) resultView.findViewById(R.id.button);
        // A null current sort shows the generic "choose" prompt until the user picks one.
        if (current == null) {
            title.setText(context.getString(R.string.choose));
        } else {
            title.setText(current.toString());
        }

        // One builder is created per view and reused on every click; setItems replaces its item
        // list and click handler each time before show.
        AlertDialog.Builder sortSelector = new
                AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle).setTitle(context.getString(R.string.choose_sort));
        // The labels keep the order of sorts, so the dialog's clicked index id picks the matching
        // entry via sorts.get(id).
        String[] showSorts = Stream.of(sorts).map(Object::toString).collect(Collectors.toList()).toArray(new String[sorts.size()]);

        resultView.setOnClickListener((View view) -> sortSelector.setItems(showSorts, (dialog, id) -> {
            // The listener is told about the new sort before the button text changes.
            onChange.onChange(sorts.get(id));
            title.setText(sorts.get(id).toString());
        }).show());


        return resultView;
    }
}
