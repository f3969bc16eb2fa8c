/*
 * Builds AlertDialogs in the app's AppCompat style and reports the user's choice through
 * callbacks. There are three kinds: an OK-only message, a retry/cancel network error (with an
 * overload that takes a Throwable) and a multi-choice list with an upper limit. Each button
 * dismisses its dialog before running its callback. The multi-choice dialog keeps its state in a
 * local boolean array that the item listener and the OK button share.
 */
package com.melranor.reference.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.annimon.stream.function.Function;
import com.melranor.base.Functional;
import com.melranor.reference.R;

import java.util.List;
import java.util.Set;

/**
 * The app's standard dialogs. None can be dismissed without a button, so every caller gets an
 * answer.
 */
public class Dialogs {

    /**
     * A message with one OK button that runs onClose (usually leaving the screen).
     */
    public static void showExitScreenDialog(Context context, Runnable onClose, String title, String message) {
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> {
                    // The dialog is dismissed before onClose runs, so it is already gone if the
                    // callback finishes the screen.
                    dialog.dismiss();
                    // A null callback is allowed; the button then only closes the dialog.
                    if (onClose != null)
                        onClose.run();
                })
                .show();
    }

    /**
     * A failed request: try again runs retry, cancel runs cancel.
     */
    public static void showNetworkErrorDialog(Context context, String message, Runnable retry, Runnable cancel) {
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(context.getString(R.string.network_error))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.try_again), (dialog, which) -> {
                    dialog.dismiss();
                    // Retry and cancel are both optional, and each is checked for null on its own.
                    if (retry != null)
                        retry.run();
                })
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    if (cancel != null)
                        cancel.run();
                })
                .show();
    }

    /**
     * showNetworkErrorDialog with the error's localized message, or the generic network error text
     * when it has none.
     */
    public static void showNetworkErrorDialog(Context context, Throwable error, Runnable retry, Runnable cancel) {
        // The error must be non-null, since its message is read directly.
        String message = error.getLocalizedMessage();
        showNetworkErrorDialog(context, message == null ? context.getString(R.string.network_error) : message,
                retry, cancel);
    }

    /**
     * Multiple choice over items, starting from selected (null = none). At most max items can be
     * checked (max below 1 = no limit); OK hands the checked items to onDone, which judges min.
     */
    public static <T> void showMultiChoiceDialog(Context context, String title, List<T> items, Set<T> selected,
                                                 Function<T, String> label, Functional.Receiver<Set<T>> onDone,
                                                 int min, int max) {
        // labels and checked line up with items by index.
        String[] labels = new String[items.size()];
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = label.apply(items.get(i));
            // A null selected set leaves every row unchecked. Membership uses the items' equals
            // and hashCode.
            checked[i] = selected != null && selected.contains(items.get(i));
        }
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setCancelable(false)
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> {
                    // checked already holds the tap; over the limit it is undone there and on screen.
                    if (isChecked && max > 0 && countChecked(checked) > max) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                        return;
                    }
                    checked[which] = isChecked;
                })
                .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> {
                    // The result is a Set, so items that are equal in the list come back once.
                    Set<T> result = IntStream.range(0, checked.length).filter(i -> checked[i])
                            .mapToObj(items::get).collect(Collectors.toSet());
                    dialog.dismiss();
                    onDone.onReceive(result);
                })
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static int countChecked(boolean[] checked) {
        // Counts the true entries, including the tap the dialog has just recorded.
        return (int) IntStream.range(0, checked.length).filter(i -> checked[i]).count();
    }
}
