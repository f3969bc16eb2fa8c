/*
 * Wraps one IUpdatable so that its makeUpdate can be handed around as a Runnable; create fixes the
 * target and every run calls it again.
 */
package com.melranor.reference.activity;

import com.melranor.reference.view.IUpdatable;


/**
 * Runnable that asks the captured updatable target to refresh when run. It holds only that target,
 * not the activity.
 */
final class MakeUpdateLambda implements Runnable {
    private final IUpdatable updatable;

    private MakeUpdateLambda(IUpdatable updatable) {
        this.updatable = updatable;
    }

    public static Runnable create(IUpdatable updatable) {
        return new MakeUpdateLambda(updatable);
    }

    @Override
    public void run() {
        // A null target given to create fails here, not at creation.
        this.updatable.makeUpdate();
    }
}
