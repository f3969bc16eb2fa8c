/*
 * annimon Stream Function whose apply casts its input to Region and returns getTitle(); a null
 * input passes the cast and fails at the getTitle call.
 */
package com.melranor.reference.activity;

import com.annimon.stream.function.Function;
import com.melranor.new_api.models.Region;


/**
 * Shared stateless mapper from a Region to its title. Input that isn't a Region fails the cast.
 */
final class RegionTitleLambda implements Function {
    private static final RegionTitleLambda instance = new RegionTitleLambda();

    private RegionTitleLambda() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ((Region) obj).getTitle();
    }
}
