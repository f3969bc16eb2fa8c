package com.melranor.new_api.utills;

import com.annimon.stream.function.Consumer;
import com.melranor.new_api.models.ShopPoint;

import java.util.TreeMap;

/**
 * Consumer holding a TreeMap and one ShopPoint. accept casts each element to String and passes it,
 * with both, to ShopPointUtils._lambda$null$2. A non-String element throws ClassCastException.
 */
final class ShopPointUtils$$Lambda$9 implements Consumer {
    private final TreeMap map;
    private final ShopPoint point;

    private ShopPointUtils$$Lambda$9(final TreeMap treeMap, final ShopPoint shopPoint) {
        this.map = treeMap;
        this.point = shopPoint;
    }

    private static Consumer get$Lambda(final TreeMap treeMap, final ShopPoint shopPoint) {
        return new ShopPointUtils$$Lambda$9(treeMap, shopPoint);
    }

    public static Consumer lambdaFactory$(final TreeMap treeMap, final ShopPoint shopPoint) {
        return new ShopPointUtils$$Lambda$9(treeMap, shopPoint);
    }

    @Override
    public void accept(final Object obj) {
        ShopPointUtils._lambda$null$2(this.map, this.point, (String) obj);
    }
}
