/*
 * A Spinner that opens a multi-choice dialog instead of its drop-down. setItems stores a copy of
 * the titles and a checked array of the same length. performClick edits a clone of that array in
 * the dialog; only on OK does the clone become the selection, the spinner line redraw and the
 * listener hear of it.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.melranor.reference.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner that lets the user check several items in a dialog. The listener gets the checked
 * state of every item, in the order of setItems, when the dialog is confirmed.
 */
public class MultiSpinner extends Spinner {

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }

    private List<String> items = new ArrayList<>();
    private boolean[] selected = new boolean[0];
    private String defaultText;
    private String title;
    private MultiSpinnerListener listener;

    public MultiSpinner(Context context) {
        super(context);
    }

    /**
     * @param items       titles of the items
     * @param checked     checked state of each item; copied, so the caller's array is untouched
     * @param defaultText shown while nothing is checked
     */
    public void setItems(List<String> items, boolean[] checked, String defaultText, MultiSpinnerListener listener) {
        this.items = new ArrayList<>(items);
        // The checked array always has one entry per item: a shorter input leaves the rest
        // unchecked, and extra entries are dropped.
        this.selected = new boolean[items.size()];
        if (checked != null) {
            System.arraycopy(checked, 0, selected, 0, Math.min(checked.length, selected.length));
        }
        this.defaultText = defaultText;
        this.listener = listener;
        showSelection();
    }

    public void setTitle(String title) {
        this.title = title;
        setPrompt(title);
    }

    @Override
    public boolean performClick() {
        // Working on a clone means Cancel or dismissing the dialog leaves the selection untouched.
        final boolean[] checks = selected.clone();
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMultiChoiceItems(items.toArray(new CharSequence[items.size()]), checks,
                        (dialog, which, isChecked) -> checks[which] = isChecked)
                .setPositiveButton(getContext().getString(R.string.ok), (dialog, which) -> {
                    selected = checks;
                    showSelection();
                    if (listener != null) {
                        // The listener gets its own copy, so changing that copy cannot alter the
                        // spinner's state.
                        listener.onItemsSelected(selected.clone());
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(getContext().getString(R.string.cancel), (dialog, which) -> dialog.cancel())
                .show();
        // The stock drop-down never opens, because super.performClick is not called.
        return true;
    }

    /**
     * The spinner line shows the checked titles joined with ", ", or defaultText.
     */
    private void showSelection() {
        // For example, items A, B and C with B and C checked give "B, C".
        String text = IntStream.range(0, items.size()).filter(i -> selected[i]).mapToObj(items::get).collect(Collectors.joining(", "));
        String line = text.length() > 0 ? text : defaultText;
        List<String> single = new ArrayList<>();
        single.add(line == null ? "" : line);
        // An adapter holding one string makes the closed spinner show that line.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, single));
    }
}
