/*
 * Shows or hides a view, fading over 200 ms when asked and when the view is not already in the
 * target state. Hiding always ends in GONE.
 */
package com.melranor.reference.views;

import android.view.View;

/**
 * Shows and hides views, optionally with a short fade.
 */
public class VisibilityViewUtils {
    private static final long DURATION = 200;

    public static void show(View view, boolean animate) {
        if (view == null) {
            return;
        }
        // A running fade is canceled first; a canceled hide does not run its end action, so it
        // cannot set GONE after this show.
        view.animate().cancel();
        if (animate && view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(DURATION);
        } else {
            view.setAlpha(1f);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view, boolean animate) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (animate && view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> {
                view.setVisibility(View.GONE);
                // Alpha is reset to 1 so the view is not left transparent while it is gone.
                view.setAlpha(1f);
            });
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
