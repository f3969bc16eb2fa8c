/*
 * Static helpers over shop point lists: filtering by type, grouping by service name and looking up
 * brand icons. The public methods build stream pipelines whose predicate and consumer classes call
 * back into the package-private helpers below, and those helpers hold the actual logic.
 */
package com.melranor.new_api.utills;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.melranor.new_api.models.LocationFilters;
import com.melranor.new_api.models.ShopPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Helpers over lists of shop points.
 */
public class ShopPointUtils {

    /**
     * Keeps the points having at least one of the given types; no types keeps every point.
     */
    public static List<ShopPoint> filter(List<ShopPoint> points, ShopPoint.ShopPointType... types) {
        return Stream.of(points)
                .filter((Predicate<ShopPoint>) MatchesTypesLambda.create(types))
                .collect(Collectors.<ShopPoint>toList());
    }

    static boolean matchesTypes(ShopPoint.ShopPointType[] types, ShopPoint point) {
        // Both null and an empty varargs array accept every point; for example, filter(points)
        // returns all of them.
        if (types == null || types.length == 0) {
            return true;
        }
        // A point with a null types array is rejected only when some types were asked for.
        if (point.types == null) {
            return false;
        }
        // One shared type is enough; for example, asking for shop and pickup keeps a point typed
        // {service, pickup}.
        for (ShopPoint.ShopPointType wanted : types) {
            for (ShopPoint.ShopPointType type : point.types) {
                if (type == wanted) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Service name to the points offering it, sorted by name.
     */
    public static TreeMap<String, List<ShopPoint>> buildServiceMap(List<ShopPoint> points) {
        // The TreeMap orders keys in natural String order, which is case-sensitive, so capitalised
        // names sort before lowercase ones.
        TreeMap<String, List<ShopPoint>> map = new TreeMap<>();
        Stream.of(points).forEach(AddToServiceMapLambda.create(map));
        return map;
    }

    static void addToServiceMap(TreeMap map, ShopPoint point) {
        // A point that lists a service twice is added twice to that service's list.
        List<String> services = point.services == null ? Collections.<String>emptyList() : point.services;
        Stream.of(services).forEach(AddToServiceListLambda.create(map, point));
    }

    static void addToServiceList(TreeMap map, ShopPoint point, String service) {
        List<ShopPoint> list = (List<ShopPoint>) map.get(service);
        if (list == null) {
            list = new ArrayList<>();
            map.put(service, list);
        }
        list.add(point);
    }

    /**
     * The icon of the brand with the given key, if the filters know it.
     */
    public static Optional<String> getBrandIconUrl(LocationFilters filters, String key) {
        // Any missing input gives empty instead of throwing.
        if (filters == null || filters.brands == null || key == null) {
            return Optional.empty();
        }
        // When keys repeat, the first matching brand wins; a matching brand without an icon also
        // gives empty, because map turns a null result into an empty Optional.
        return Stream.of(filters.brands)
                .filter((Predicate<LocationFilters.Value>) HasBrandKeyLambda.create(key))
                .findFirst()
                .map(value -> value.icon);
    }

    static boolean hasBrandKey(String key, LocationFilters.Value value) {
        return key.equals(value.key);
    }
}
