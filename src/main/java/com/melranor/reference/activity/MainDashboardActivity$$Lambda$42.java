package com.melranor.reference.activity;

import com.annimon.stream.function.Function;
import com.melranor.new_api.models.Region;


/**
 * Shared stateless mapper from a Region to its title. Input that isn't a Region fails the cast.
 */
final class MainDashboardActivity$$Lambda$42 implements Function {
    private static final MainDashboardActivity$$Lambda$42 instance = new MainDashboardActivity$$Lambda$42();

    private MainDashboardActivity$$Lambda$42() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ((Region) obj).getTitle();
    }
}
