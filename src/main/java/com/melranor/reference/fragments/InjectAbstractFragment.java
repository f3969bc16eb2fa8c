/*
 * Base screen built from one layout. onCreateView inflates getLayoutRes and binds the subclass's
 * fields to it. Each resume pushes getTitle to MainDashboardActivity. onDestroyView drops every
 * request subscribed into subscriptions, so subclasses add their Rx work there and leave its
 * ending to this class.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melranor.reference.activity.MainDashboardActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens that are built from one layout with ButterKnife fields. The layout of
 * getLayoutRes is inflated and bound in onCreateView, so the @Bind fields are ready in
 * onViewCreated even when a subclass does not call super there.
 */
public abstract class InjectAbstractFragment extends Fragment {

    public abstract int getLayoutRes();

    public abstract String getTitle();

    /**
     * Requests made for the current view. They are dropped with it, so no answer reaches a screen
     * the user has left.
     */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear, not unsubscribe, leaves the composite open, so the next view of a fragment
        // returning from the back stack can add new requests to it.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        showTitle();
    }

    /**
     * The activity shows the title of the screen on top.
     */
    protected void showTitle() {
        // Hosts other than MainDashboardActivity, and a detached fragment whose activity is null,
        // get no title.
        if (getActivity() instanceof MainDashboardActivity) {
            ((MainDashboardActivity) getActivity()).setScreenTitle(getTitle());
        }
    }

    /**
     * Called by the activity on Back.
     *
     * @return true when the screen handled Back itself and the activity must do nothing
     */
    public boolean onBackPressed() {
        return false;
    }
}
