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
        server.route("GET", BASE + "(/json)?/?", request -> reverse(request.param("latlng")));
    }

    /** GET /geocode/json?latlng=lat,lng */
    JsonObject reverse(String latlng) {
        double lat;
        double lng;
        try {
            String[] parts = latlng.split(",");
            if (parts.length != 2) {
                return status("INVALID_REQUEST", "latlng must be 'lat,lng'");
            }
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            return status("INVALID_REQUEST", "latlng must be 'lat,lng'");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return status("INVALID_REQUEST", "latlng out of range");
        }
        JsonObject geocoding = seed.object("geocoding");
        double radius = Json.num(geocoding, "radiusKm", 50);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject place : Json.objects(Json.arr(geocoding, "places"))) {
            double d = distanceKm(lat, lng, Json.num(place, "lat", 0), Json.num(place, "lng", 0));
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        if (nearest == null || best > radius) {
            return status("ZERO_RESULTS", null);
        }
        JsonObject answer = status("OK", null);
        answer.add("results", results(nearest));
        return answer;
    }

    /** Most specific first, as Google orders them: locality, district, province, country. */
    private static JsonArray results(JsonObject place) {
        String locality = Json.str(place, "locality");
        String admin2 = Json.str(place, "admin2");
        String admin1 = Json.str(place, "admin1");
        String country = Json.str(place, "country");
        String placeId = Json.str(place, "place_id");
        JsonArray components = new JsonArray();
        if (locality != null) {
            components.add(component(locality, "locality"));
        }
        if (admin2 != null) {
            components.add(component(admin2, "administrative_area_level_2"));
        }
        if (admin1 != null) {
            components.add(component(admin1, "administrative_area_level_1"));
        }
        components.add(component(country, "country"));

        JsonArray results = new JsonArray();
        if (locality != null) {
            results.add(result(join(locality, country), placeId, "locality", components, place));
        }
        if (admin2 != null) {
            results.add(result(join(admin2, admin1, country), placeId + "-district", "administrative_area_level_2", tail(components, locality != null ? 1 : 0), place));
        }
        if (admin1 != null) {
            results.add(result(join(admin1, country), placeId + "-province", "administrative_area_level_1",
                    tail(components, components.size() - 2), place));
        }
        results.add(result(country, placeId + "-country", "country", tail(components, components.size() - 1), place));
        return results;
    }

    private static JsonObject result(String formatted, String placeId, String type, JsonArray components, JsonObject place) {
        JsonObject r = new JsonObject();
        r.add("address_components", components);
        r.addProperty("formatted_address", formatted);
        JsonObject location = new JsonObject();
        location.addProperty("lat", Json.num(place, "lat", 0));
        location.addProperty("lng", Json.num(place, "lng", 0));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        r.add("geometry", geometry);
        r.addProperty("place_id", placeId);
        JsonArray types = new JsonArray();
        types.add(type);
        types.add("political");
        r.add("types", types);
        return r;
    }

    private static JsonObject component(String name, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", name);
        c.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        types.add("political");
        c.add("types", types);
        return c;
    }

    private static JsonArray tail(JsonArray components, int from) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < components.size(); i++) {
            out.add(components.get(i));
        }
        return out;
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p == null || p.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(p);
        }
        return sb.toString();
    }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("results", new JsonArray());
        if (message != null) {
            o.addProperty("error_message", message);
        }
        return o;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
