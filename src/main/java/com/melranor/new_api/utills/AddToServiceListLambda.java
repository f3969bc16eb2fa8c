/*
 * Consumer that ShopPointUtils.addToServiceMap runs over one point's service names. Each call
 * files that point under the given service in the shared TreeMap, creating the service's list the
 * first time the service is seen.
 */
package com.melranor.new_api.utills;

import com.annimon.stream.function.Consumer;
import com.melranor.new_api.models.ShopPoint;

import java.util.TreeMap;

/**
 * Consumer holding a TreeMap and one ShopPoint. accept casts each element to String and passes it,
 * with both, to ShopPointUtils.addToServiceList. A non-String element throws ClassCastException.
 */
final class AddToServiceListLambda implements Consumer {
    private final TreeMap map;
    private final ShopPoint point;

    private AddToServiceListLambda(final TreeMap treeMap, final ShopPoint shopPoint) {
        this.map = treeMap;
        this.point = shopPoint;
    }

    public static Consumer create(final TreeMap treeMap, final ShopPoint shopPoint) {
        return new AddToServiceListLambda(treeMap, shopPoint);
    }

    @Override
    public void accept(final Object obj) {
        // Mutates the map held since create, so one map shared by every consumer collects all the
        // points.
        ShopPointUtils.addToServiceList(this.map, this.point, (String) obj);
    }
}
