package com.melranor.new_api.utills;

import com.annimon.stream.function.Predicate;
import com.melranor.new_api.models.ShopPoint;


/**
 * Predicate holding a types array. test casts each element to ShopPoint and passes it, with the
 * array, to ShopPointUtils._lambda$filter$0.
 */
final class ShopPointUtils$$Lambda$1 implements Predicate {
    private final ShopPoint.ShopPointType[] types;

    private ShopPointUtils$$Lambda$1(final ShopPoint.ShopPointType[] types) {
        this.types = types;
    }

    private static Predicate get$Lambda(final ShopPoint.ShopPointType[] types) {
        return new ShopPointUtils$$Lambda$1(types);
    }

    /**
     * Returns a new instance per call, with the array held by reference.
     */
    public static Predicate lambdaFactory$(final ShopPoint.ShopPointType[] types) {
        return new ShopPointUtils$$Lambda$1(types);
    }

    @Override
    public boolean test(final Object obj) {
        return ShopPointUtils._lambda$filter$0(this.types, (ShopPoint) obj);
    }
}
