/*
 * Keeps a subclass's own state in a Bundle across two losses: view destruction while the fragment
 * stays on the back stack (held in viewState) and process death (held under STATE_KEY in the saved
 * instance state). onDestroyView and onSaveInstanceState fill that Bundle through onSaveState.
 * onActivityCreated hands it back through onRestoreState and decides whether onFirstTimeLaunched
 * runs. The title comes from setTitle or getTitle and is sent to MainDashboardActivity on every
 * resume.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranor.reference.activity.MainDashboardActivity;

/**
 * Base of the content screens. It keeps the screen state between view re-creations:
 * onRestoreState is called each time the view is created (with an empty Bundle the first time),
 * onFirstTimeLaunched only once, when the screen is opened for the first time.
 */
public abstract class BasicContentFragment extends Fragment {
    private static final String STATE_KEY = "BasicContentFragment.state";

    /**
     * State saved when the view was destroyed while the fragment stays alive (back stack).
     */
    private Bundle viewState;
    /**
     * Set by the first onActivityCreated; before that no state exists, so neither save path writes
     * anything.
     */
    private boolean launched = false;
    private String title;

    protected abstract String getTitle();

    /**
     * The view shown by default onCreateView; subclasses either give it here or override
     * onCreateView.
     */
    protected View getContentView() {
        return null;
    }

    protected View getProgressView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getContentView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A saved instance state wins over viewState. Coming back from the back stack,
        // savedInstanceState is null and the Bundle kept by onDestroyView is used; on a first
        // opening both are null.
        Bundle state = savedInstanceState != null ? savedInstanceState.getBundle(STATE_KEY) : viewState;
        // After process death launched starts false again, but the Bundle under STATE_KEY is
        // found, so onFirstTimeLaunched is not repeated; it runs only when no state exists at all.
        boolean firstTime = !launched && state == null;
        launched = true;
        // Cleared so that a later onSaveInstanceState saves the live view's state rather than this
        // old Bundle.
        viewState = null;
        onRestoreState(state != null ? state : new Bundle());
        if (firstTime) {
            onFirstTimeLaunched();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showTitle();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // While the view is gone (fragment on the back stack) only viewState holds the state, so
        // it is passed on as is instead of asking the subclass again.
        Bundle state = viewState;
        if (state == null && launched) {
            state = new Bundle();
            onSaveState(state);
        }
        if (state != null) {
            outState.putBundle(STATE_KEY, state);
        }
    }

    @Override
    public void onDestroyView() {
        // Kept for the next view of this same fragment, e.g. after returning from the back stack.
        if (launched) {
            viewState = new Bundle();
            onSaveState(viewState);
        }
        super.onDestroyView();
    }

    /**
     * Puts the screen state into outState.
     */
    protected void onSaveState(Bundle outState) {
    }

    /**
     * Reads the state back; the Bundle is empty when nothing was saved.
     */
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    /**
     * Called once, after onRestoreState, when the screen is opened for the first time.
     */
    protected void onFirstTimeLaunched() {
    }

    /**
     * Called by the activity on Back.
     *
     * @return true when the screen handled Back itself and the activity must do nothing
     */
    public boolean onBackPressed() {
        return false;
    }

    public MainDashboardActivity getDashboardActivity() {
        return (MainDashboardActivity) getActivity();
    }

    /**
     * Replaces the title from getTitle, e.g. with a title loaded from the server.
     */
    public void setTitle(String title) {
        this.title = title;
        if (isResumed()) {
            showTitle();
        }
    }

    /**
     * The instanceof check also covers a detached fragment, where getActivity is null; setTitle
     * before onResume only stores the title for this call.
     */
    private void showTitle() {
        if (getActivity() instanceof MainDashboardActivity) {
            getDashboardActivity().setScreenTitle(title != null ? title : getTitle());
        }
    }
}
