package com.melranor.new_api.utills;

import com.annimon.stream.function.Consumer;
import com.melranor.new_api.models.ShopPoint;

import java.util.TreeMap;

/**
 * Consumer holding a TreeMap. accept casts each element to ShopPoint and passes it, with the map,
 * to ShopPointUtils._lambda$buildServiceMap$3.
 */
final class ShopPointUtils$$Lambda$3 implements Consumer {
    private final TreeMap map;

    private ShopPointUtils$$Lambda$3(final TreeMap treeMap) {
        this.map = treeMap;
    }

    private static Consumer get$Lambda(final TreeMap treeMap) {
        return new ShopPointUtils$$Lambda$3(treeMap);
    }

    public static Consumer lambdaFactory$(final TreeMap treeMap) {
        return new ShopPointUtils$$Lambda$3(treeMap);
    }

    @Override
    public void accept(final Object obj) {
        ShopPointUtils._lambda$buildServiceMap$3(this.map, (ShopPoint) obj);
    }
}
