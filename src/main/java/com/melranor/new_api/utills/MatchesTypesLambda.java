/*
 * Predicate that ShopPointUtils.filter builds once per call from its varargs types. It keeps a
 * point when matchesTypes finds a type the point shares with that array.
 */
package com.melranor.new_api.utills;

import com.annimon.stream.function.Predicate;
import com.melranor.new_api.models.ShopPoint;


/**
 * Predicate holding a types array. test casts each element to ShopPoint and passes it, with the
 * array, to ShopPointUtils.matchesTypes.
 */
final class MatchesTypesLambda implements Predicate {
    private final ShopPoint.ShopPointType[] types;

    private MatchesTypesLambda(final ShopPoint.ShopPointType[] types) {
        this.types = types;
    }

    /**
     * Returns a new instance per call, with the array held by reference.
     */
    public static Predicate create(final ShopPoint.ShopPointType[] types) {
        return new MatchesTypesLambda(types);
    }

    @Override
    public boolean test(final Object obj) {
        // The held array is read on every test, so a null or empty array accepts every point.
        return ShopPointUtils.matchesTypes(this.types, (ShopPoint) obj);
    }
}
