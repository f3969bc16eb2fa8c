// Stand-in for the shop's server (stubs/server): reverse geocoding in the Google Geocoding answer
// shape (what GeocodeAdapter parses), computed from the nearest seeded place.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class GeocodeService {

    static final String BASE = "/geocode";
    private static final double EARTH_RADIUS_KM = 6371.0;

    private final Seed seed;

    GeocodeService(Seed seed) {
        this.seed = seed;
    }

    void register(ShopServer server) {
        // Only latlng is read here. Google's Geocoding API also requires a key parameter and
        // answers REQUEST_DENIED without one, while this stub ignores any key.
        server.route("GET", BASE + "/json", request -> reverse(request.param("latlng")));
    }

    /** GET /geocode/json?latlng=lat,lng */
    JsonObject reverse(String latlng) {
        String[] parts = latlng.split(",");
        double lat = Double.parseDouble(parts[0]);
        double lng = Double.parseDouble(parts[1]);
        JsonObject geocoding = seed.object("geocoding");
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject place : Json.objects(Json.arr(geocoding, "places"))) {
            double d = distanceKm(lat, lng, Json.num(place, "lat", 0), Json.num(place, "lng", 0));
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        if (nearest == null || best > Json.num(geocoding, "radiusKm", 50)) {
            answer.addProperty("status", "ZERO_RESULTS");
        } else {
            answer.addProperty("status", "OK");
            // most specific first, as Google orders them
            String placeId = Json.str(nearest, "place_id");
            String country = Json.str(nearest, "country");
            add(results, Json.str(nearest, "locality"), placeId, "locality", country);
            add(results, Json.str(nearest, "admin2"), placeId + "-district", "administrative_area_level_2",
                    Json.str(nearest, "admin1"), country);
            add(results, Json.str(nearest, "admin1"), placeId + "-province", "administrative_area_level_1", country);
            add(results, country, placeId + "-country", "country");
        }
        answer.add("results", results);
        return answer;
    }

    /** One result named by the place's name at that level and the wider names after it; none when the level is absent. */
    private static void add(JsonArray results, String name, String placeId, String type, String... wider) {
        if (name == null) {
            return;
        }
        StringBuilder formatted = new StringBuilder(name);
        for (String w : wider) {
            if (w != null) {
                formatted.append(", ").append(w);
            }
        }
        // Each result carries only formatted_address, place_id and types. Google's results also
        // hold address_components and geometry, which this stub never sends.
        JsonObject r = new JsonObject();
        r.addProperty("formatted_address", formatted.toString());
        r.addProperty("place_id", placeId);
        JsonArray types = new JsonArray();
        types.add(type);
        types.add("political");
        r.add("types", types);
        results.add(r);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
