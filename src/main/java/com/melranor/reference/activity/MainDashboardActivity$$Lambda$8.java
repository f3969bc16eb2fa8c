package com.melranor.reference.activity;

import com.annimon.stream.Optional;


import rx.functions.Func1;

/**
 * Separate shared Optional mapper, because it calls a different static handler of the activity
 * than the one above.
 */
final class MainDashboardActivity$$Lambda$8 implements Func1 {
    private static final MainDashboardActivity$$Lambda$8 instance = new MainDashboardActivity$$Lambda$8();

    private MainDashboardActivity$$Lambda$8() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MainDashboardActivity._lambda$new$32((Optional) obj);
    }
}
