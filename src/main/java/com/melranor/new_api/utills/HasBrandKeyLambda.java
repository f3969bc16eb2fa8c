/*
 * Predicate that ShopPointUtils.getBrandIconUrl uses to find the brand entry whose key equals the
 * held key, compared case-sensitively.
 */
package com.melranor.new_api.utills;

import com.annimon.stream.function.Predicate;
import com.melranor.new_api.models.LocationFilters;


/**
 * Predicate holding a key string. test casts each element to LocationFilters.Value and passes it,
 * with the key, to ShopPointUtils.hasBrandKey.
 */
final class HasBrandKeyLambda implements Predicate {
    private final String key;

    private HasBrandKeyLambda(final String key) {
        this.key = key;
    }

    public static Predicate create(final String key) {
        return new HasBrandKeyLambda(key);
    }

    @Override
    public boolean test(final Object obj) {
        // A null entry in the brands list makes hasBrandKey throw when it reads value.key.
        return ShopPointUtils.hasBrandKey(this.key, (LocationFilters.Value) obj);
    }
}
