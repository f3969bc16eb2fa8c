/*
 * Consumer that ShopPointUtils.buildServiceMap runs over every point. Each call adds that point
 * under all of its services in the map that buildServiceMap then returns.
 */
package com.melranor.new_api.utills;

import com.annimon.stream.function.Consumer;
import com.melranor.new_api.models.ShopPoint;

import java.util.TreeMap;

/**
 * Consumer holding a TreeMap. accept casts each element to ShopPoint and passes it, with the map,
 * to ShopPointUtils.addToServiceMap.
 */
final class AddToServiceMapLambda implements Consumer {
    private final TreeMap map;

    private AddToServiceMapLambda(final TreeMap treeMap) {
        this.map = treeMap;
    }

    public static Consumer create(final TreeMap treeMap) {
        return new AddToServiceMapLambda(treeMap);
    }

    @Override
    public void accept(final Object obj) {
        // An element that is not a ShopPoint throws ClassCastException here.
        ShopPointUtils.addToServiceMap(this.map, (ShopPoint) obj);
    }
}
