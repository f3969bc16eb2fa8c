package com.melranor.reference.activity;

import com.melranor.reference.view.IUpdatable;


/**
 * Runnable that asks the captured updatable target to refresh when run. It holds only that target,
 * not the activity.
 */
final class MainDashboardActivity$$Lambda$46 implements Runnable {
    private final IUpdatable arg$1;

    private MainDashboardActivity$$Lambda$46(IUpdatable iUpdatable) {
        this.arg$1 = iUpdatable;
    }

    private static Runnable get$Lambda(IUpdatable iUpdatable) {
        return new MainDashboardActivity$$Lambda$46(iUpdatable);
    }

    public static Runnable lambdaFactory$(IUpdatable iUpdatable) {
        return new MainDashboardActivity$$Lambda$46(iUpdatable);
    }

    @Override
    public void run() {
        this.arg$1.makeUpdate();
    }
}
