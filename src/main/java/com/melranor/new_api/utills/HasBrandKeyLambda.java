package com.melranor.new_api.utills;

import com.annimon.stream.function.Predicate;
import com.melranor.new_api.models.LocationFilters;


/**
 * Predicate holding a key string. test casts each element to LocationFilters.Value and passes it,
 * with the key, to ShopPointUtils._lambda$getBrandIconUrl$5.
 */
final class ShopPointUtils$$Lambda$5 implements Predicate {
    private final String key;

    private ShopPointUtils$$Lambda$5(final String str) {
        this.key = str;
    }

    private static Predicate get$Lambda(final String str) {
        return new ShopPointUtils$$Lambda$5(str);
    }

    public static Predicate lambdaFactory$(final String str) {
        return new ShopPointUtils$$Lambda$5(str);
    }

    @Override
    public boolean test(final Object obj) {
        return ShopPointUtils._lambda$getBrandIconUrl$5(this.key, (LocationFilters.Value) obj);
    }
}
